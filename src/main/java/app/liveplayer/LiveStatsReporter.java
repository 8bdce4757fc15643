package app.liveplayer;

/** Reports a live component's play and CDN statistics (LivePlayerHost.createStatsReporter). */
public interface LiveStatsReporter {
}
