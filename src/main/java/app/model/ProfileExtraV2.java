package app.model;

/**
 * A profile or feed value that app/converter stores in the database as JSON text.
 */
public class ProfileExtraV2 {
}
