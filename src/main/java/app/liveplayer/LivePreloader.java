package app.liveplayer;

/** Preloads live streams for a host (LivePlayerHost.createPreloader), with its settings and listener. */
public interface LivePreloader {

    interface Config {
    }

    interface Listener {
    }
}
