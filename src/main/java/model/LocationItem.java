package model;

import java.util.List;

import item.AdapterItem;

/** A month's header entry in a list of dated items: the month (0 = January) and the places visited. */
public class LocationItem implements AdapterItem {
    public int month;
    public List<String> locations;

    public int getMonth() {
        return month;
    }
}
