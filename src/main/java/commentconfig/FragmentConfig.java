package commentconfig;

/** Config of a comment page shown as a fragment (comment.page.CommentConfigProvider.ConfigHolder). */
public class FragmentConfig {
}
