package resolver;

import com.kuaishou.krn.instance.JsFramework;

/** The offline-cache business type of a JS framework's bundles ("krn" for React). */
public final class BundleIdResolver {
    public static final BundleIdResolver INSTANCE = new BundleIdResolver();

    private BundleIdResolver() {
    }

    public static String resolve(JsFramework framework) {
        return "krn";
    }
}
