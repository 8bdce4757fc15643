package options;

import item.AdapterItem;

/** Tells the album which picked items can't be used (their media is broken or gone). */
public interface MediaChecker {
    boolean isBadMediaInfo(AdapterItem item);
}
