package app.expression;

/**
 * A value of a log-spec expression: evaluated against the running function's context.
 */
public interface LogValue {
  Object evaluate(FunctionContext context, Object target);
}
