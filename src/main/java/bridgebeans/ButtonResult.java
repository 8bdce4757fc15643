package bridgebeans;

/**
 * Result of ui.showDialog: the button tapped (4 when the dialog was dismissed).
 */
public class ButtonResult {
    public int buttonType;
}
