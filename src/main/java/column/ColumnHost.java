package column;

/**
 * The IOC tables' service for -1585478370 (createSingleton): the source trace service that a caption
 * keyword click (ui.search.SearchTagSpan) reads.
 */
public class ColumnHost extends searchlog.SourceTraceService {
}
