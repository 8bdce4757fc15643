package app.prefetch.config;

import java.util.Map;

/** Strategies per business, keyed by its name. */
public class CustomStrategy {
    public Map<String, CommonStrategy> mBizStrategies;

    @Override
    public String toString() {
        return "CustomStrategy{mBizStrategies=" + mBizStrategies + "}";
    }
}
