package app.nsr.view2;

import com.google.gson.Gson;

/** Loads a bundle's UI template file (TemplateLoadTask does the reading). */
public final class ViewTemplateLoader {
    public static final ViewTemplateLoader instance = new ViewTemplateLoader();
    /** Reads a UI template's JSON. */
    public static final Gson parser = new Gson();

    private ViewTemplateLoader() {
    }
}
