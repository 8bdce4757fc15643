/*
 * Size and aspect ratio that the dialog applies to its icon view.
 */
package dialog;

public interface IconSize {
    int getWidth();

    int getHeight();

    float getAspectRatio();
}
