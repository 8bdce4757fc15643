package v8;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the default logging delegate of the JS engine.
 */
public class a_2 {
    public static final a_2 a = new a_2();
}
