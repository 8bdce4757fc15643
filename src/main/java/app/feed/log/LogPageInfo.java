/*
 * Describes the page that a log event belongs to: identifiers, type, category, params, content
 * packages, exp-tag data, level, number, owning activity and whether logging is enabled.
 * LogEventBuilder.log passes one to ClickEventBuilder, and ExposureCallback methods receive one.
 * DefaultLogPageInfo is a nested implementation that returns neutral values, some inline and some
 * through LogPageDefaults.
 */
package app.feed.log;

import android.app.Activity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public interface LogPageInfo {
    String getPageTag();
    String getPageSource();
    int getPageType();
    String getPageCategory();
    ClientContent.ContentPackage getContentPackage();
    String getPageExtra();
    ClientEvent.ElementPackage getElementPackage();
    /**
     * Deprecated; the default implementation returns 0.
     */
    @Deprecated int getPage();
    String getPageParams();
    ClientContent.ContentPackage getOuterContentPackage();
    String getPageCode();
    ClientEvent.ExpTagTrans getExpTagTrans();
    Activity getActivity();
    int getPageLevel();
    ClientEvent.ExpTagTrans getTransExpTag();
    int getPageNumber();
    boolean isPageEnabled();
    ClientContentWrapper.ContentWrapper getContentWrapper();

    /**
     * Every getter returns a constant. Strings are "" except getPageSource, which gives null; ints
     * are 0; packages, the activity and exp-tag objects are null; isPageEnabled is false.
     * Subclasses can override single getters and inherit the rest.
     */
    class DefaultLogPageInfo implements LogPageInfo {
        @Override public String getPageTag() { return ""; }
        @Override public String getPageSource() { return LogPageDefaults.defaultPageSource(this); }
        @Override public int getPageType() { return LogPageDefaults.defaultPageType(this); }
        @Override public String getPageCategory() { return LogPageDefaults.defaultPageCategory(this); }
        @Override public ClientContent.ContentPackage getContentPackage() { return null; }
        @Override public String getPageExtra() { return LogPageDefaults.defaultPageExtra(this); }
        @Override public ClientEvent.ElementPackage getElementPackage() { return null; }
        @Override public int getPage() { return 0; }
        @Override public String getPageParams() { return ""; }
        @Override public ClientContent.ContentPackage getOuterContentPackage() { return null; }
        @Override public String getPageCode() { return ""; }
        @Override public ClientEvent.ExpTagTrans getExpTagTrans() { return LogPageDefaults.defaultExpTagTrans(this); }
        @Override public Activity getActivity() { return null; }
        @Override public int getPageLevel() { return 0; }
        @Override public ClientEvent.ExpTagTrans getTransExpTag() { return LogPageDefaults.defaultTransExpTag(this); }
        @Override public int getPageNumber() { return LogPageDefaults.defaultPageNumber(this); }
        @Override public boolean isPageEnabled() { return LogPageDefaults.defaultPageEnabled(this); }
        @Override public ClientContentWrapper.ContentWrapper getContentWrapper() { return LogPageDefaults.defaultContentWrapper(this); }
    }
}
