package app.nsr.view2;

/** Loads a bundle's UI template file (TemplateLoadTask does the reading). */
public final class ViewTemplateLoader {
    public static final ViewTemplateLoader instance = new ViewTemplateLoader();

    private ViewTemplateLoader() {
    }
}
