package pagination;

/** A page of items of a paged list, with its response (LandscapeHost.createLandscapeView). */
public class PageResult<R, I> {
}
