/*
 * Contract for an object that supplies a text label on request.
 */
package app.slide.label;

public interface LabelProvider {
    String getLabel();
}
