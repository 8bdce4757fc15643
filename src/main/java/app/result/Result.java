package app.result;

/**
 * The result that an app/actionchange/callback/ResultHandler handles.
 */
public class Result {
}
