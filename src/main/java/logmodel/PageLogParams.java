package logmodel;

/**
 * The parameters of a logged page area, handed to LogClient as they are.
 */
public class PageLogParams {
}
