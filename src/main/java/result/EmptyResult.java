package result;

/** The result of a task that has nothing to return. */
public class EmptyResult {
}
