package devinfo;

/** The debug text that a page's debug session shows. */
public class DebugInfo {
    private final String text;

    public DebugInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
