package app.edit;

/** The page metrics that the editor is opened with (a type only; the program reads none). */
public class PageMetrics {
}
