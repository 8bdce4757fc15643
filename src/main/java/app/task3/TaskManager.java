package app.task3;

/**
 * Base of the singleton managers built by the IOC table (friend.manage.FriendManager); a subclass
 * hands itself back through getSelf. The seven optional settings and the default mask come from the
 * Kotlin default-argument constructor; none of them is read.
 */
public abstract class TaskManager {

    public TaskManager(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, int defaultsMask, Object marker) {
    }

    public abstract TaskManager getSelf();
}
