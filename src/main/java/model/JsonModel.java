package model;

/**
 * A JSON payload that Gson reads through the TypeTokens in app/util3 (EntryTypeToken, ItemTypeToken,
 * PageTypeToken). No caller reads a field of it.
 */
public class JsonModel {
}
