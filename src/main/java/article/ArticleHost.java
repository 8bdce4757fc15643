package article;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-496631164); nothing in the program calls a member
 * of it.
 */
public class ArticleHost {
}
