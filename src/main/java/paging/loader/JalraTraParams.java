package paging.loader;

/**
 * The parameters of a photo pager over a list of items of type T.
 */
public class JalraTraParams<K, T> {
}
