package firstpage;

/** A list page that a first-page controller is attached to. */
public interface ListPage {
}
