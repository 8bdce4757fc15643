package yw1;

import logging.Logger2;

/** Reports a script call's argument of the wrong type to the NSR log. */
public final class ArgValidator {
    private ArgValidator() {
    }

    /** e.g. "addEventListener: eventName must be String, actual is 3 (Integer)". */
    public static void reportTypeError(String method, String argName, String expectedType, Object actual) {
        String actualType = actual == null ? "null" : actual.getClass().getSimpleName();
        Logger2.logError(method + ": " + argName + " must be " + expectedType + ", actual is " + actual + " (" + actualType + ")", null, 2, null);
    }
}
