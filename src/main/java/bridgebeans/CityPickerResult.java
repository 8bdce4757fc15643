package bridgebeans;

/**
 * Result of ui.selectCity: the city chosen.
 */
public class CityPickerResult {
    public Item mResult;

    public CityPickerResult(Item result) {
        mResult = result;
    }

    /** A city: its code and its province's and its own names. */
    public static class Item {
        public String mCityCode;
        public String mCode;
        public String mProvinceName;
        public String mCityName;
    }
}
