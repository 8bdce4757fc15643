package monitor;

/** Base of the performance switches; a switch carries a config of type T. */
public abstract class BaseSwitch<T> {
}
