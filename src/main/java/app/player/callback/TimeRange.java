/*
 * Time span given by a start time and an end time, both as long values.
 */
package app.player.callback;

public interface TimeRange {
    long getStartTime();

    long getEndTime();
}
