/*
 * Plain point-of-interest record that holds coordinates as doubles and name and address strings.
 */
package app.model.location;

public class PoiInfo {
    public double latitude;
    public double longitude;
    public String name, address, province, city, district, phone;
}
