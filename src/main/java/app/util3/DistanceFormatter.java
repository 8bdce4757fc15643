/*
 * Formats a metre distance as km or miles with one decimal, capping the text above 100 and below
 * 0.1.
 */
package app.util3;

public class DistanceFormatter {
    public static boolean isOverLimit(long distance) {
        // The threshold is in the same units formatDistance takes, so 100000 is the value it shows
        // as 100.
        return distance > 100000;
    }

    public static String formatDistance(int distanceUnit, long distance) {
        if (distanceUnit == 1) {
            // Unit 1 converts with the km-to-mile factor: 5000 becomes 3106, shown as "3.1 mile".
            distance = (long) (((double) distance) / 1.609344d);
        }
        StringBuilder sb = new StringBuilder();
        float displayDistance = ((float) distance) / 1000.0f;
        // 1234 gives "1.2"; exactly 100 gives "0.1" and 99 gives "<0.1"; String.format uses the
        // default locale's decimal sign.
        sb.append(displayDistance > 100.0f ? ">100 " : displayDistance == 0.1f ? "0.1" : displayDistance < 0.1f ? "<0.1" : String.format("%.1f", new Object[]{Float.valueOf(displayDistance)}));
        sb.append(distanceUnit == 1 ? " mile" : " km");
        return sb.toString();
    }
}
