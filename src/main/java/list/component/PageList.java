package list.component;

/** The paged item source of a component list page. */
public class PageList {
}
