/*
 * Returns priority 6 for any TordaNiaSixType, ignoring the argument.
 */
package app.tordania;

public final class TordaNiaSix {
    public static int getPriority(TordaNiaSixType border){
        return 6;
    }
}
