package pagestage;

import java.util.ArrayList;
import java.util.List;

import apiroute.ThreadStage;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** The params of one page-load report: page, result, moments in order and thread stages. */
public class KrnInitParams {
    public String pageName;
    public String pageKey;
    public String pageCode = "";
    public String source;
    public String resultCode;
    public String reason;
    public boolean isDynamicPage;
    /** Whether the page was really shown to the user (not only created). */
    public boolean realShow;
    /** Whether a first-frame probe is already attached for this page. */
    public boolean isCheckingFirstFrame;
    /** Whether the hybrid page's request end was taken and its fully drawn check begun. */
    public boolean isCheckingFullyDraw;
    /** The id of this page visit, naming its debug log files. */
    public String uuid = java.util.UUID.randomUUID().toString();
    /** The hybrid page's type and id (set from its ThreadStageHolder); 0 and null for a native page. */
    public int hybridPageType;
    public String pageId;
    /** Each reached stage's time since the first moment (ms), filled by PageDurationCalculator.calculate. */
    public final java.util.Map<String, Long> stageDurations = new java.util.LinkedHashMap<>();
    private final List<KrnInitCommonParams> moments = new ArrayList<>();
    private final List<ThreadStage> rawThreadStages = new ArrayList<>();

    public KrnInitParams(String pageName, String pageKey, boolean isDynamicPage) {
        this.pageName = pageName;
        this.pageKey = pageKey;
        this.isDynamicPage = isDynamicPage;
    }

    public KrnInitParams(String pageName, String pageKey) {
        this(pageName, pageKey, false);
    }

    /** Kotlin default arguments: bit 4 of mask leaves isDynamicPage at its default, false. */
    public KrnInitParams(String pageName, String pageKey, boolean isDynamicPage, int mask,
            DefaultConstructorMarker marker) {
        this(pageName, pageKey, (mask & 4) == 0 && isDynamicPage);
    }

    public boolean isRealShow() {
        return realShow;
    }

    public void setRealShow(boolean realShow) {
        this.realShow = realShow;
    }

    public List<KrnInitCommonParams> getMoments() {
        return moments;
    }

    public List<ThreadStage> getRawThreadStages() {
        return rawThreadStages;
    }
}
