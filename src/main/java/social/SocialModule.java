/*
 * Returns the constant module name "social", whatever SocialApi instance is passed.
 */
package social;

public final class SocialModule {

    public static String getModuleName(SocialApi context) {
        return "social";
    }
}
