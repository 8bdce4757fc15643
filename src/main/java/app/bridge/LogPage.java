/*
 * Mutable record of one page's logging attributes, made only of public fields and a constructor.
 * The click, show, stat and task bridge classes refer to it through their logPage field.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;

import app.log.packages.PageInfo2;
import app.log.packages.PageExtra;

import event.packages.ElementPackage;
import event.packages.ExpTagTrans;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogPage {

    @NotNull
    public String categoryName;
    public int pageType;

    @NotNull
    public String subPage;

    @Nullable
    public String pageName;

    /**
     * 页面的index.
     * */
    public int pageIndex;

    public int pageState;

    /**
     * 页面是否打过进入.
     * */
    public boolean isLogged;

    @Nullable
    public String pageUrl;
    @Nullable
    public String pageReferrer;

    @Nullable
    public String pageSourceTag;

    @Nullable
    public PageInfo2 pageStat;

    @Nullable
    public PageInfo2 exitStat;

    /**
     * 进入到该页面的一个块信息.
     * */
    @Nullable
    public ElementPackage sourceInfo;

    @Nullable
    public PageExtra pageTrace;

    @Nullable
    public String pageTag;

    @Nullable
    public ExpTagTrans leaveParams;
    @Nullable
    public ExpTagTrans enterParams;

    /**
     * 进入时间戳.
     * */
    public long startTime;

    /**
     * 默认值为1.
     * */
    public int logMode;

    /**
     * 打什么版本的埋点包, 默认值为1.
     * */
    public int logVersion;

    @Nullable
    public CommonParams2 commonParams;

    /**
     * 是否第一次进入页面.
     * */
    public boolean isFirstEnter;

    public LogPage() {
        // When applyVoid returns true, the constructor returns before any default is set. In that
        // case categoryName and subPage stay null, and logMode and logVersion stay 0.
        if (PatchProxy.applyVoid(this, LogPage.class, "1")) {
            return;
        }
        categoryName = "";
        subPage = "";
        // Apart from these two, numeric and boolean fields such as pageIndex, isLogged and
        // startTime keep the Java defaults 0 and false. Nullable references stay null.
        logMode = 1;
        logVersion = 1;
    }

}
