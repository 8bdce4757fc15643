/*
 * Every hook takes its arguments as a single Object varargs array and never reads it, so the
 * answer never depends on what is passed, even when the array is null or empty. The hooks come in
 * three shapes: boolean queries, Object-returning apply variants, and boolean-returning applyVoid
 * variants. No hook reads or writes shared state, including the redirect map held by Robust, so
 * call order does not matter and concurrent calls need no locking.
 */
package com.kwai.robust;

/**
 * Hot-patch hook. No patch is installed, so every hook answers "not patched": value hooks return
 * {@link PatchProxyResult}.class and void hooks return false, and each method runs its own body.
 */
public class PatchProxy {

    /**
     * Returns false for any arguments. A redirect added through Robust does not change this
     * answer, because this method never consults Robust.
     */
    public static boolean isSupport(Object... args) {
        return false;
    }

    /**
     * Gives the same false answer as isSupport. The two methods share no state, so calling one has
     * no effect on the other.
     */
    public static boolean isSupport2(Object... args) {
        return false;
    }

    /**
     * The body is empty and nothing is recorded, so no entry hook has to be paired with this call.
     */
    public static void onMethodExit(Object... args) {
    }

    /**
     * Returns the Class object PatchProxyResult.class itself, not an instance of it. A check such
     * as result == PatchProxyResult.class is therefore true on every call.
     */
    public static Object apply(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * Even the boolean-named variants return the marker class rather than a Boolean, so casting
     * the result to Boolean without first checking for the marker throws ClassCastException.
     */
    public static Object applyBoolean(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanBoolean(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanObjectObject(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * Any listener passed inside the arguments is never invoked, because the arguments are never
     * read.
     */
    public static Object applyBooleanObjectWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyBooleanWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * As with the other value hooks, casting this result to Byte, or casting applyFloat's result
     * to Float, throws ClassCastException; the marker has to be checked first.
     */
    public static Object applyByte(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyFloat(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyFourRefs(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyFourRefsWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * Unboxing this result to an int fails for the same reason, since the returned object is a
     * Class and not an Integer.
     */
    public static Object applyInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntIntObject(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntObject(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntObjectObject(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntObjectWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyIntWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * The long-named variants behave the same way: the marker is returned and nothing numeric ever
     * comes back.
     */
    public static Object applyLong(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyLongLong(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyLongObject(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * The marker is never null, so a caller that tests result != null cannot tell "not patched"
     * apart from a real result; comparing against PatchProxyResult.class does distinguish them.
     */
    public static Object applyObjectBoolean(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBooleanObject(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectBooleanWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntBoolean(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntObject(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectIntObjectWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectLong(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectBoolean(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectInt(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyObjectObjectLong(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * The OneRefs through FourRefs variants differ only in their names; each body returns the same
     * marker.
     */
    public static Object applyOneRefs(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyOneRefsWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyThreeRefs(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyThreeRefsWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyTwoRefs(Object... args) {
        return PatchProxyResult.class;
    }

    public static Object applyTwoRefsWithListener(Object... args) {
        return PatchProxyResult.class;
    }

    /**
     * Returns false, and unlike the apply variants there is no result value to pass back, so a
     * caller only learns that the call was not handled.
     */
    public static boolean applyVoid(Object... args) {
        return false;
    }

    public static boolean applyVoidBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidBooleanBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidBooleanInt(Object... args) {
        return false;
    }

    public static boolean applyVoidBooleanObject(Object... args) {
        return false;
    }

    public static boolean applyVoidBooleanObjectObject(Object... args) {
        return false;
    }

    /**
     * The floating-point variants also return false; the numeric type in the name does not change
     * the answer.
     */
    public static boolean applyVoidDouble(Object... args) {
        return false;
    }

    public static boolean applyVoidFloat(Object... args) {
        return false;
    }

    public static boolean applyVoidFloatFloat(Object... args) {
        return false;
    }

    public static boolean applyVoidFourRefs(Object... args) {
        return false;
    }

    public static boolean applyVoidFourRefsWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidInt(Object... args) {
        return false;
    }

    public static boolean applyVoidIntBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidIntInt(Object... args) {
        return false;
    }

    public static boolean applyVoidIntIntInt(Object... args) {
        return false;
    }

    public static boolean applyVoidIntIntObject(Object... args) {
        return false;
    }

    public static boolean applyVoidIntObject(Object... args) {
        return false;
    }

    public static boolean applyVoidIntObjectObject(Object... args) {
        return false;
    }

    public static boolean applyVoidIntObjectWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidLong(Object... args) {
        return false;
    }

    public static boolean applyVoidLongLong(Object... args) {
        return false;
    }

    public static boolean applyVoidLongObject(Object... args) {
        return false;
    }

    /**
     * Any listener passed to the WithListener void variants is never called.
     */
    public static boolean applyVoidLongWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectBooleanBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectBooleanObject(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectFloat(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectInt(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectIntBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectIntInt(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectIntObject(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectIntObjectWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectIntWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectLong(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectLongLong(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectLongWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectObjectBoolean(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectObjectInt(Object... args) {
        return false;
    }

    public static boolean applyVoidObjectObjectLong(Object... args) {
        return false;
    }

    /**
     * Repeats the same false answer for the reference-count variants, whatever number of arguments
     * is passed.
     */
    public static boolean applyVoidOneRefs(Object... args) {
        return false;
    }

    public static boolean applyVoidOneRefsWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidThreeRefs(Object... args) {
        return false;
    }

    public static boolean applyVoidThreeRefsWithListener(Object... args) {
        return false;
    }

    public static boolean applyVoidTwoRefs(Object... args) {
        return false;
    }

    public static boolean applyVoidTwoRefsWithListener(Object... args) {
        return false;
    }

    /**
     * The last void hook also returns false.
     */
    public static boolean applyVoidWithListener(Object... args) {
        return false;
    }

    /**
     * Returns the same marker as apply, and any listener passed in the arguments is not called.
     */
    public static Object applyWithListener(Object... args) {
        return PatchProxyResult.class;
    }
}
