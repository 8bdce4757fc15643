package app.util3;

public class DistanceFormatter {
    public static boolean isOverLimit(long j) {
        return j > 100000;
    }

    public static String formatDistance(int i, long j) {
        if (i == 1) {
            // For example, 1609 becomes 999 after truncation and shows as 1.0 mile.
            j = (long) (((double) j) / 1.609344d);
        }
        StringBuilder sb = new StringBuilder();
        float f = ((float) j) / 1000.0f;
        // String.format uses the default locale's decimal separator.
        sb.append(f > 100.0f ? ">100 " : f == 0.1f ? "0.1" : f < 0.1f ? "<0.1" : String.format("%.1f", new Object[]{Float.valueOf(f)}));
        sb.append(i == 1 ? " mile" : " km");
        return sb.toString();
    }
}
