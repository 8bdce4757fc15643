package app.home3;

/**
 * String-keyed switches and values, plus a name.
 */
public interface HomeSettings {

    public boolean isEnabled(String str);

    public String getName();

    public String getValue(String str);
}
