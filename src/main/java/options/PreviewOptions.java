package options;

/** How the face feature's preview page opens; its plug-in reads it. */
public class PreviewOptions {
}
