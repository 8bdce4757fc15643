package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.script.ScriptEngine;

/**
 * Evaluates the expressions of NSR templates. An expression is a map naming a template script
 * function and its args ({"function": "f", "args": [...]}); args may be expressions themselves.
 * Any other value is a literal and stands for itself.
 */
public final class ExpressionUtils {
    private ExpressionUtils() {
    }

    public static Object evaluate(ScriptEngine engine, Object expression) {
        if (expression instanceof List) {
            return evaluateList(engine, (List) expression);
        }
        if (!(expression instanceof Map) || !(((Map) expression).get("function") instanceof String)) {
            return expression;
        }
        Map functionCall = (Map) expression;
        Object args = functionCall.get("args");
        List values = args instanceof List ? evaluateList(engine, (List) args) : new ArrayList<>();
        return engine.callFunction((String) functionCall.get("function"), values.toArray());
    }

    /** True only when the expression gives Boolean true. */
    public static boolean evaluateCondition(ScriptEngine engine, Map condition) {
        return Boolean.TRUE.equals(evaluate(engine, condition));
    }

    public static List evaluateList(ScriptEngine engine, List list) {
        List<Object> values = new ArrayList<>(list.size());
        for (Object item : list) {
            values.add(evaluate(engine, item));
        }
        return values;
    }
}
