package launch;

/**
 * What a start-up module's main-process hook is given; nothing in the program reads a member of it.
 */
public final class InitContext {
}
