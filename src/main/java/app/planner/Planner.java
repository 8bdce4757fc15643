package app.planner;

/**
 * Plans a list feed's items (ListFeedCallbacks.createPlanner).
 */
public class Planner {
}
