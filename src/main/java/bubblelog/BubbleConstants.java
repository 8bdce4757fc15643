package bubblelog;

/** Names of the bubble framework's log events. */
public final class BubbleConstants {
    private BubbleConstants() {
    }

    public static final class Events {
        public static final String APPEAR = "appear";

        private Events() {
        }
    }
}
