package app.inference;

/**
 * Builds the inference of a task; its step lookups (ResultLookup) name it as their owner.
 */
public final class InferenceFactory {
}
