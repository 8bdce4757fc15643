/*
 * Confirms that ReflectUtils.invokeStatic finds a static method from a class name and a method
 * name. When two overloads take the same number of parameters, it chooses between them by the
 * runtime types of the arguments.
 */
package reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectUtilsTest {

    /** Two static overloads of one length, told apart only by their parameter types. */
    static final class Overloads {
        private Overloads() {
        }

        static String describe(String text) {
            return "text " + text;
        }

        static String describe(Integer number) {
            return "number " + number;
        }
    }

    @Test
    public void theArgumentsTypesChooseTheOverload() throws Exception {
        String name = Overloads.class.getName();

        assertEquals("text a", ReflectUtils.invokeStatic(name, "describe", "a"));
        // The int 1 is autoboxed to Integer, which selects the Integer overload rather than the
        // String one.
        assertEquals("number 1", ReflectUtils.invokeStatic(name, "describe", 1));
    }
}
