/*
 * Plain mutable holder of a name, a value string and an int count.
 */
package app.util3;

public class NamedValue {
    public String name;
    public String value;
    public int count;
}
