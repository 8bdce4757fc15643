package params;

import com.velbeno.retrofit.RetrofitConfig;
import java.util.Map;

/** The query params every client sends: the platform. */
public class DefaultParamsProcessor implements RetrofitConfig.ParamsProcessor {
    @Override
    public void addCommonParams(Map<String, String> map) {
        map.put("os", "android");
    }
}
