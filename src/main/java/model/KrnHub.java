package model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The jump-out event of one page: the launch stages it reached (bits 1 T-1, 2 T0, 4 T1, 8 T2,
 * 16 T3), the time of each from its creation, whether it showed content (resultCode 0) and why
 * and when the user left it.
 */
public class KrnHub {
    public int launchStage;
    public String source;
    /** 1 until the page draws its first frame or finishes drawing, then 0. */
    public int resultCode = 1;
    public boolean pageValidContent;
    public final Map<String, Object> customParams = new LinkedHashMap<>();
    public String pageCode;
    public String pageName;
    private boolean realShow;
    public long pageTimeT_1;
    public long pageTimeT0;
    public long pageTimeT1;
    public long pageTimeT2;
    public long pageTimeT3;
    /** The page's OnInit time (elapsedRealtime). */
    private long t_1Ts;
    public String cancelReason;
    public long stayTime;
    public String pageLaunchStageName;
    public int pageUserInteractionType;

    public boolean isRealShow() {
        return realShow;
    }

    public void setRealShow(boolean realShow) {
        this.realShow = realShow;
    }

    public long getT_1Ts() {
        return t_1Ts;
    }

    public void setT_1Ts(long t_1Ts) {
        this.t_1Ts = t_1Ts;
    }
}
