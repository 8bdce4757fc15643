package app.city;

/**
 * A city that a lookup result carries (see app/actionchange/callback).
 */
public class CityInfo {
}
