package app.expression;

/**
 * A function that a log-spec expression calls by name: receiver.name(args), run in a
 * FunctionContext. argCount is the number of arguments it takes.
 */
public abstract class Function2 {

    public final String name;
    public final int argCount;

    public Function2(String name, int argCount) {
        this.name = name;
        this.argCount = argCount;
    }

    public abstract Object invoke(FunctionContext context, Object receiver, Object args);
}
