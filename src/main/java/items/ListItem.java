package items;

/** One entry of an emotion list that the gallalor diff adapters compare: it carries its payload. */
public class ListItem {
    public Object payload;
}
