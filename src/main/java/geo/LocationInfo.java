package geo;

/** A located place by name: its province, city and full address line. */
public class LocationInfo {
    public String mProvince;
    public String mCity;
    public String mAddress;

    public String getAddress() {
        return mAddress;
    }
}
