package taskdispatcher;

/**
 * A split point of the slide-page task schedule. Stage n and stage -n pair up: -n holds the tasks
 * that go with the tasks of stage n.
 */
public interface TaskType {
    int getStage();
}
