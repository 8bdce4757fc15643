package verifyresult;

/**
 * Stand-in for the ART runtime hack's class verifier: only the outcome of one of its operations,
 * whether it worked and why not.
 */
public final class ClassVerifier {

    private ClassVerifier() {
    }

    public static final class HandleResult {
        public final boolean success;
        private final String msg;

        public HandleResult(boolean success, String msg) {
            this.success = success;
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
