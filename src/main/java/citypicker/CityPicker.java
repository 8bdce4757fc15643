package citypicker;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pickerlistener.PickerTextListener;

/**
 * A two-column picker of a province and its city, read from the region code tables. Names are
 * "code#name"; provinces.get(i) pairs with cities.get(i).
 */
public class CityPicker {
    /** Provinces whose city column holds only the province itself (Beijing, Tianjin, Shanghai, Chongqing, Taiwan, Hong Kong, Macao). */
    public static final String[] SINGLE_LEVEL_CODES = {"11", "12", "31", "50", "71", "81", "82"};

    /** Told the chosen city (its code, province and city names), or that the picker closed without a choice. */
    public interface CityPickerListener {
        void onCancel();

        void onCitySelected(String code, String province, String city);
    }

    /** A province or city: its "code#name" name and its code; two areas are equal by code. */
    public static class Area {
        public final String name;
        public final String code;

        public Area(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Area && code.equals(((Area) o).code);
        }

        @Override
        public int hashCode() {
            return code.hashCode();
        }

        @Override
        public String toString() {
            return resolveName(name);
        }
    }

    public final Activity activity;
    public String defaultCityCode;
    public String title;
    public boolean dialogStyle;
    public ViewGroup container;
    public PickerTextListener textListener;
    public CityPickerListener listener;
    public CityPickerView pickerView;
    public boolean ignoreLocale;
    public boolean showPlaceholderItems;
    public boolean showSubRegions;
    public final List<Area> provinces = new ArrayList<>();
    public final List<List<Area>> cities = new ArrayList<>();
    /** Areas in the order of their codes. */
    public final Comparator<Area> comparator = (a, b) -> a.code.compareTo(b.code);
    public int selectedProvince;
    public int selectedCity;
    public int themeResId;
    public Integer highlightColor;
    public boolean outsideCancelable = true;
    public int dividerType;
    public int visibleItemCount = 7;
    public int styleType;
    /** Set once a city is chosen, so closing the picker then is no cancel. */
    public boolean selected;

    public CityPicker(Activity activity) {
        this.activity = activity;
    }

    /** The shown name: the part of "code#name" after the "#", or the whole text without one. */
    public static String resolveName(String name) {
        int index = name.indexOf('#');
        return index < 0 ? name : name.substring(index + 1);
    }
}
