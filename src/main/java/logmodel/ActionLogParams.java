package logmodel;

/**
 * The parameters of a logged user action, handed to LogClient as they are.
 */
public class ActionLogParams {
}
