package pager;

/** The fragment pager that presenters of a page are built for. */
public class FragmentPager {
}
