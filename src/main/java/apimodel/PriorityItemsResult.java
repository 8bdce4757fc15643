package apimodel;

/** The server's answer to app.api.ApiService's item request (by priority); the program reads none of its fields. */
public class PriorityItemsResult {
}
