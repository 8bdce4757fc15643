package app.rerank.input;

/**
 * One input of an on-device rerank run (the features, a model or an experiment).
 */
public class RtfInput {
}
