package config2;

import com.google.gson.Gson;

import java.util.Map;

import reflect.TypeToken2;

public class CacheStats {
    public static final Map<String, String> entries = new Gson().fromJson("", new TypeToken2<Map<String, String>>() {
    }.getType());
}
