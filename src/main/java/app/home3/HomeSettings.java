/*
 * Reads named settings as booleans or strings and reports its own name.
 */
package app.home3;

public interface HomeSettings {

    public boolean isEnabled(String key);

    public String getName();

    public String getValue(String key);
}
