package krncontext;

/**
 * A running KRN page, as bridges and lifecycle listeners see it.
 */
public interface PageContext {
}
