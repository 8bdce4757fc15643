package app.page.list;

/**
 * 空的占位类
 */
public class ListPlaceholder { }
