/*
 * Holds a singleton instance and one shared Gson JsonParser, both created at class initialization.
 */
package app.switchconfig;

public final class JsonHolder {
    @org.jetbrains.annotations.NotNull
    public static final JsonHolder instance = new JsonHolder();
    @org.jetbrains.annotations.NotNull
    public static final com.google.gson.JsonParser gson = new com.google.gson.JsonParser();

}
