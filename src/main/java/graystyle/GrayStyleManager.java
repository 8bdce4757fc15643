package graystyle;

import java.util.ArrayList;
import java.util.List;

import grayconfig.GrayPageHost;

/**
 * Keeps the pages that take the grey style while it is switched on.
 */
public class GrayStyleManager {
    private static final GrayStyleManager INSTANCE = new GrayStyleManager();

    public final List<GrayPageHost> pages = new ArrayList<>();

    public static GrayStyleManager getInstance() {
        return INSTANCE;
    }

    public void register(GrayPageHost host) {
        if (!pages.contains(host)) {
            pages.add(host);
        }
    }
}
