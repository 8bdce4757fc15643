package app.inference;

import app.eve.task.EveTask;

/**
 * One run of an inference for a task: the task and the request it answers. Each stage of its
 * execution (callback, retain, result map, error return, release of the next task) logs with
 * them.
 */
public final class InferenceSession {
    public final EveTask task;
    public final String requestId;

    public InferenceSession(EveTask task, String requestId) {
        this.task = task;
        this.requestId = requestId;
    }

    /** One execution of the session's pipeline. */
    public static final class Execution {
        public final InferenceSession owner;

        public Execution(InferenceSession owner) {
            this.owner = owner;
        }

        /** Hands the result to the task's callback. */
        public static final class Callback {
            public final Execution parent;

            public Callback(Execution parent) {
                this.parent = parent;
            }
        }

        /** Keeps the task while its inference runs. */
        public static final class Retain {
            public final Execution parent;

            public Retain(Execution parent) {
                this.parent = parent;
            }
        }

        /** Maps the pipeline's output to the result. */
        public static final class ResultMap {
            public final Execution parent;

            public ResultMap(Execution parent) {
                this.parent = parent;
            }
        }

        /** Turns a failure into an error result. */
        public static final class ErrorReturn {
            public final Execution parent;

            public ErrorReturn(Execution parent) {
                this.parent = parent;
            }
        }

        /** Lets the next queued task of the same kind run. */
        public static final class ReleaseNext {
            public final Execution parent;

            public ReleaseNext(Execution parent) {
                this.parent = parent;
            }
        }
    }
}
