package location;

/**
 * The city the last location fix placed the user in, or null before any fix.
 */
public final class CityLocator {
    private static volatile City sCurrentCity;

    private CityLocator() {
    }

    public static City getCurrentCity() {
        return sCurrentCity;
    }

    public static void setCurrentCity(City city) {
        sCurrentCity = city;
    }

    public static final class City {
        public final String mCityName;

        public City(String cityName) {
            mCityName = cityName;
        }
    }
}
