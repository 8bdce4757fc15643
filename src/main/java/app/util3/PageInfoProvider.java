/*
 * Supplies an integer page id and page level for the implementing page.
 */
package app.util3;

public interface PageInfoProvider {

    int getPageId();

    int getPageLevel();

}
