package routeresult;

/**
 * The outcome of a routed page request: 200 opened, 404 no page, 405 going back failed,
 * 406 handled without opening a page, 407 no handler, 499 cancelled.
 */
public class TaskResult {

    public final int value;

    public TaskResult(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }

    @Override
    public String toString() {
        return "TaskResult(" + value + ")";
    }
}
