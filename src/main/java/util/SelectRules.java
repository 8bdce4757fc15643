package util;

import java.io.File;

import item.AdapterItem;
import media.MissingItem;

/** The album's rules for what may be picked. */
public final class SelectRules {
    public static final SelectRules INSTANCE = new SelectRules();

    private SelectRules() {
    }

    /** A picked item is usable when it is a file that exists and is not empty. */
    public static boolean isValidMedia(AdapterItem item) {
        if (item == null || item instanceof MissingItem) {
            return false;
        }
        String path = item.getPath();
        return path != null && !path.isEmpty() && new File(path).length() > 0;
    }
}
