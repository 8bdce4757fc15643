package app.im.item;

/** The changed messages of one conversation, as a list load listener receives them. */
public class ItemGroup {
}
