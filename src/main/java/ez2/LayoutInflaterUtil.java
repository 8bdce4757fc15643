/*
 * Passes straight through to LayoutInflater, using either the inflater it is given or the one
 * taken from a Context.
 */
package ez2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout. */
public final class LayoutInflaterUtil {
  private LayoutInflaterUtil() {
  }

  public static View inflate(LayoutInflater inflater, int layout, ViewGroup root, boolean attachToRoot) {
    return inflater.inflate(layout, root, attachToRoot);
  }

  /**
   * Looks up the context's inflater on each call, then inflates exactly as inflate does.
   */
  public static View inflateFromContext(android.content.Context context, int layout, ViewGroup root, boolean attachToRoot) {
    return inflate(LayoutInflater.from(context), layout, root, attachToRoot);
  }
}
