package app.home;

import gi.c_2;

import hometab.HomeTabStruct;

import java.io.Serializable;

/**
 * Implements Serializable, so writing an instance fails unless a non-null mHomeTabStruct is
 * serializable too.
 */
public class HomeTabConfig implements Serializable {
    @c_2("homeTabStruct")
    public HomeTabStruct mHomeTabStruct;
}
