package model;

/** One plugin whose incremental-update diff is asked for: its name and the version installed. */
public class DiffRequestItem {
    public String name;
    public String version;
}
