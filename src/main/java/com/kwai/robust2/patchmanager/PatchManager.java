package com.kwai.robust2.patchmanager;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the installed hot patches. No patch is ever installed here (see
 * com.kwai.robust.PatchProxy), so the list is empty.
 */
public final class PatchManager {

    private static final PatchManager INSTANCE = new PatchManager();

    private PatchManager() {
    }

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    public List<String> getPatchIds() {
        return Collections.emptyList();
    }
}
