package apimodel;

/** The server's answer to app.api.ApiService's item request; the program reads none of its fields. */
public class ItemsResult {
}
