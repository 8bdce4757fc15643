/*
 * Readiness-aware contract for mapping an Android Context to a tag string.
 */
package exceptionstatus;

import android.content.Context;

import app.factory.Readiness;

public interface ContextTagProvider extends Readiness {

  String resolveTag(Context context);
}
