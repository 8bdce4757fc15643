/*
 * Adds a title, count, sequence and extra string to BaseInfo's label and timing fields.
 */
package app.info;

public class DetailInfo extends BaseInfo {

    public String title;
    public int count;
    public long sequence;
    public String extra;

}
