package app.prefetch.config;

/** Settings of the peer-assisted download (p2sp) plugin. */
public class P2spConfig {
}
