package loginbase;

/** The transformers that login requests are composed with (their patch hooks are keyed here). */
public final class LoginTransformers {
    private LoginTransformers() {
    }
}
