package registration;

/** Hot-patch key of the per-biz bundle registration (BizCache's static setup asks PatchProxy under this class). */
public final class BizRegistration {
    private BizRegistration() {
    }
}
