package bridgebeans;

import java.util.HashMap;

/**
 * Params of tool.setRubasDimension(Batch): one key and value, or a map of them.
 */
public class RubasDimensionParams {
    public String key;
    public String value;
    public HashMap<String, String> hashMap;
}
