package app.inference;

import java.util.Map;

import app.eve.task.EveTask;

/**
 * Helpers over a task for its inference.
 */
public final class InferenceSupport {
    private InferenceSupport() {
    }

    /** The task's pipeline steps by id. */
    public static Map<String, Object> getSteps(EveTask task) {
        return task.steps;
    }
}
