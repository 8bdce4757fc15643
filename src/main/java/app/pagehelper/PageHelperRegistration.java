package app.pagehelper;

/**
 * Names the registration of the page-helper exclusion in GsonRegistry, for the patch hook.
 */
public final class PageHelperRegistration {

    private PageHelperRegistration() {
    }
}
