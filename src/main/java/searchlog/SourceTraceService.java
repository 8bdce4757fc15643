package searchlog;

import searchentry.SearchEntryInfo;

/**
 * The search entry trace of the current page, sent with a caption keyword click as "sourceTraces"
 * (EntryTracer's string form; none while traceRecord is null).
 */
public class SourceTraceService {
    public SearchEntryInfo.PageEntryInfo traceRecord;
}
