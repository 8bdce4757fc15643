package app.rerank.input;

/**
 * Options of an on-device rerank run.
 */
public class RtfOptions {
}
