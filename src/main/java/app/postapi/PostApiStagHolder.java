package app.postapi;

/**
 * Names the post API's Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class PostApiStagHolder {

    private PostApiStagHolder() {
    }
}
