package perfmodel;

import java.util.List;

import metrics.PerformanceItem;

/**
 * One reported evaluation of the dynamic performance level: the business priority, this report's
 * id and the previous one's, the rated items, and the score and level before and after when they
 * changed.
 */
public final class EvaluationReport<L> {
    public final int biz;
    public final String reportId;
    public final String lastReportId;
    public final List<PerformanceItem> items;
    public Integer lastScore;
    public Integer currentScore;
    public L lastLevel;
    public L currentLevel;

    public EvaluationReport(int biz, String reportId, String lastReportId, List<PerformanceItem> items) {
        this.biz = biz;
        this.reportId = reportId;
        this.lastReportId = lastReportId;
        this.items = items;
    }

    public void setLastScore(Integer lastScore) {
        this.lastScore = lastScore;
    }

    public void setCurrentScore(Integer currentScore) {
        this.currentScore = currentScore;
    }

    public void setLastLevel(L lastLevel) {
        this.lastLevel = lastLevel;
    }

    public void setCurrentLevel(L currentLevel) {
        this.currentLevel = currentLevel;
    }
}
