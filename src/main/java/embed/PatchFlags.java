package embed;

/** The hot-patch key of the embedded-asset copy in KskEmbedService (PatchProxy hook id "1"). */
public final class PatchFlags {

    private PatchFlags() {
    }
}
