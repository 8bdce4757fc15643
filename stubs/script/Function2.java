package script;

/**
 * Stand-in for the ad-log collector's script engine (not served): a function that collector
 * scripts call by name with argCounts arguments. The engine calls invoke with the evaluated
 * arguments; a function that takes at most two may implement call instead.
 */
public abstract class Function2 {
    public final String name;
    public final int[] argCounts;

    public Function2(String name, int... argCounts) {
        this.name = name;
        this.argCounts = argCounts;
    }

    public Object invoke(FunctionContext context, Object... args) {
        return call(context, args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
    }

    public Object call(FunctionContext context, Object firstArg, Object secondArg) {
        throw new UnsupportedOperationException(name + " takes " + argCounts.length + " argument form(s) through invoke");
    }
}
