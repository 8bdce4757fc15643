/*
 * Read-only accessors for share link text, url, title and description.
 */
package app.share4;

public interface ShareLinkSource {

    boolean isLinkEnabled();

    String getLinkText();

    String getLinkUrl();

    String getLinkTitle();

    String getLinkDesc();

    String getLinkAt(int maxLen);
}
