package paging.loader;

/** Gives the page-list parameters that a slide page loads through. */
public interface PresenterProvider {
    JalraTraParams getJalraTraParams();
}
