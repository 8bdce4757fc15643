package app.function;

/** Makes the value of type T when it is first asked for. */
public interface Creator<T> {
}
