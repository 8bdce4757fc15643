/*
 * A mutable map from String keys to values of any type, starting empty.
 */
package params;

import java.util.HashMap;
import java.util.Map;

/**
 * 包装参数
 */
public final class ParamMap {

    public final Map<String, Object> vars = new HashMap<>();

}
