package button;

/**
 * The button shown with a photo that starts playing (app/photo/ui/PhotoActionListener). The
 * compiled code reads no member of it.
 */
public class ButtonData {
}
