package citypicker;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** The region code table's type: city code to ["provinceCode#name", "cityCode#name"]. */
public class CityDataTypeToken extends TypeToken<Map<String, List<String>>> {
    public CityDataTypeToken(CityPicker picker) {
    }
}
