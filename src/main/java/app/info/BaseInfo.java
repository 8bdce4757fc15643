/*
 * Holds a label plus timestamp and duration values as public mutable fields.
 */
package app.info;

public class BaseInfo {

    public String label;
    public long timestamp;
    public long duration;

}
