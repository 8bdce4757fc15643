package increment;

import java.io.File;

/** Where the applied patches of the incremental updates are kept. */
public final class PatchStore {
    private volatile File patchDir;

    public void setPatchDir(File patchDir) {
        this.patchDir = patchDir;
    }
}
