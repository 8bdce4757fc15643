/*
 * Declares a setter that applies a named property value to a view of type T.
 */
package uimanager.layout;

import android.view.View;

public interface ViewPropertySetter<T extends View> {
  void setProperty(T view, String name, Object value);
}
