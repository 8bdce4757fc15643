package sc;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the hub that React Native's custom report events
 * go through: a() is the hub, a the reporter installed in it, b whether one is installed.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public b_2 a;
    public boolean b;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Receives custom report events: plain, by root tag, and by root and view tag. */
    public interface b_2 {
        void a(String key, Object value);

        void b(int rootTag, String key, Object value);

        void c(int viewTag, int rootTag, String key, Object value);
    }
}
