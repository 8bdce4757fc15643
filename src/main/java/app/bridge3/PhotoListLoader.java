/*
 * Declares a readiness-aware loader that returns a PageList of QPhoto for a tab, given a paging
 * cursor, a background flag and a cached list.
 */
package app.bridge3;

import app.factory.Readiness;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import pager.PageList;

public interface PhotoListLoader extends Readiness {

    PageList<?, QPhoto> loadPhotoPage(String params, String tabName, String tabType, String pcursor,
                                       boolean isBg, List<QPhoto> cacheList);
}
