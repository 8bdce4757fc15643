package binding;

/**
 * The parameters that a photo detail binder is created with.
 */
public class BinderParams {
}
