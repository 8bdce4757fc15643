package app.krn.data;

import gi.c_2;

/**
 * Plain holder whose fields stay 0 and false until filled in.
 */
public class RootTagConfig {

    @c_2("rootTag")
    public int rootTag;

    @c_2("enabled")
    public boolean enabled;
}
