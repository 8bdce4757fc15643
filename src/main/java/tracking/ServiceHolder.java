package tracking;

/** Hears the start-up track's finish and reset; the defaults do nothing. */
public interface ServiceHolder {
    default void onFinishTrack(String reason) {}

    default void onResetTrack(String mode) {}

    final class DefaultImpls {
        private DefaultImpls() {}

        public static void onFinishTrack(ServiceHolder holder, String reason) {}

        public static void onResetTrack(ServiceHolder holder, String mode) {}
    }
}
