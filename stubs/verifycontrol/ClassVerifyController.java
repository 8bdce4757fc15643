package verifycontrol;

import verifyresult.ClassVerifier;

/**
 * Stand-in for the ART runtime hack that turns the class verifier off in the running process. It
 * patches the runtime through its native library, which is not here: disabling always fails and
 * says so.
 */
public final class ClassVerifyController {
    public static final ClassVerifyController INSTANCE = new ClassVerifyController();

    private ClassVerifyController() {
    }

    public ClassVerifier.HandleResult disable() {
        return new ClassVerifier.HandleResult(false, "no runtime hack library to disable class verify");
    }
}
