package registry;

/** The state a list presenter keeps for its page. */
public class StateStore {
}
