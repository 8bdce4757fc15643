package network.keyconfig;

import gi.c_2;

import qo3.f_2;

/**
 * Both flags are false until assigned.
 */
public final class AllEnableFlags {
    @c_2("latlonAllEnable")
    @f_2
    public boolean latLonAllEnable;
    @c_2("llAllEnable")
    @f_2
    public boolean llAllEnable;
}
