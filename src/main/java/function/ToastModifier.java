package function;

/** Changes a toast (or popup) once its view is made. */
public interface ToastModifier<T> {
    void apply(T target);
}
