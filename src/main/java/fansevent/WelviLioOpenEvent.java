package fansevent;

import com.kwai.component.fansgroup.FansGroupSourceType;

/**
 * Posted on EventBus to open a link from a fans-group page: the open type, the link, and the
 * source the page was opened from. The height ratio and title are left out (null) by every poster
 * of this build.
 */
public class WelviLioOpenEvent {
    public final int type;
    public final String url;
    public final Float heightRatio;
    public final String title;
    public final FansGroupSourceType source;

    public WelviLioOpenEvent(int type, String url, Float heightRatio, String title, FansGroupSourceType source) {
        this.type = type;
        this.url = url;
        this.heightRatio = heightRatio;
        this.title = title;
        this.source = source;
    }

    /** The posters' form: the mask marks the arguments left at their default (null). */
    public WelviLioOpenEvent(int type, String url, Float heightRatio, String title, FansGroupSourceType source,
            int defaultMask, Object unused) {
        this(type, url, (defaultMask & 4) != 0 ? null : heightRatio, (defaultMask & 8) != 0 ? null : title,
                (defaultMask & 16) != 0 ? null : source);
    }
}
