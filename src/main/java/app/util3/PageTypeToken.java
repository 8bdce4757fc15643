/*
 * TypeToken subclass that keeps the JsonModel type readable at runtime.
 */
package app.util3;

import com.google.common.reflect.TypeToken;

import model.JsonModel;

public class PageTypeToken extends TypeToken<JsonModel> {
}
