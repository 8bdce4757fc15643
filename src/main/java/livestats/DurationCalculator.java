/*
 * Holds one live play's timing and log fields, which are set piecemeal through setters and copied
 * into a report map by fill. Both times use -1 as the not-set marker. end stamps the clock only on
 * its first call, and getDuration measures an open play against the current clock. The urlPackage
 * given to reportPage adds page fields to every later fill until it is replaced.
 */
package livestats;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.util.Map;

/**
 * A live play's times (start, end; -1 while open) and the play-log fields its reports carry.
 */
public final class DurationCalculator {
    public long startTime = -1L;
    public long endTime = -1L;
    public String sessionId;
    public boolean normalPlay;
    public int liveStyle;
    public boolean jalraTra;
    public int showIndexPlusOne;
    public int liveStreamType;
    public String liveStreamId;
    public int sourceType;
    public int logSourceType;
    public boolean notInitiativeLeave;
    public FeedLogCtx feedLogCtx;
    public ClientEvent.UrlPackage urlPackage;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** Closes the play now, unless it is already closed. */
    public void end() {
        // The -1 check keeps a second end call from moving the recorded end later.
        if (endTime == -1L) {
            endTime = System.currentTimeMillis();
        }
    }

    /** The play time so far, or up to its end; 0 before the start. */
    public long getDuration() {
        if (startTime == -1L) {
            return 0L;
        }
        // Example: start 1000 and end 4000 give 3000; with end still -1 and the clock at 2500, the
        // result is 1500, so start must use currentTimeMillis milliseconds.
        return (endTime == -1L ? System.currentTimeMillis() : endTime) - startTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNormalPlay(boolean normalPlay) {
        this.normalPlay = normalPlay;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    public void setJalraTra(boolean jalraTra) {
        this.jalraTra = jalraTra;
    }

    public void setShowIndexPlusOne(int showIndexPlusOne) {
        this.showIndexPlusOne = showIndexPlusOne;
    }

    public void setLiveStreamType(int liveStreamType) {
        this.liveStreamType = liveStreamType;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setLogSourceType(int logSourceType) {
        this.logSourceType = logSourceType;
    }

    public void setNotInitiativeLeave(boolean notInitiativeLeave) {
        this.notInitiativeLeave = notInitiativeLeave;
    }

    public void setFeedLogCtx(FeedLogCtx feedLogCtx) {
        this.feedLogCtx = feedLogCtx;
    }

    /** The page the play is shown on, for the next reports. */
    public void reportPage(ClientEvent.UrlPackage urlPackage) {
        this.urlPackage = urlPackage;
    }

    /** Puts the set play-log fields into a report. */
    public void fill(Map<String, Object> report) {
        // Null strings are left out rather than put as null values, so their keys are absent.
        if (sessionId != null) {
            report.put("sessionId", sessionId);
        }
        if (liveStreamId != null) {
            report.put("liveStreamId", liveStreamId);
        }
        // Primitive fields are always put, boxed; an unset one reports its default, false or 0.
        report.put("isNormalPlay", normalPlay);
        report.put("liveStyle", liveStyle);
        // The jalraTra flag goes out under the key isSlidePlay.
        report.put("isSlidePlay", jalraTra);
        report.put("showIndexPlusOne", showIndexPlusOne);
        report.put("liveStreamType", liveStreamType);
        report.put("sourceType", sourceType);
        report.put("logSourceType", logSourceType);
        report.put("notInitiativeLeave", notInitiativeLeave);
        // The three page keys come together from the last urlPackage, and all are skipped when no
        // page has been reported.
        if (urlPackage != null) {
            report.put("page", urlPackage.page);
            report.put("page2", urlPackage.page2);
            report.put("urlParams", urlPackage.params);
        }
    }
}
