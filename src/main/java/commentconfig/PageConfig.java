package commentconfig;

/** Config of a comment page shown as a page (comment.page.CommentConfigProvider.ConfigHolder). */
public class PageConfig {
}
