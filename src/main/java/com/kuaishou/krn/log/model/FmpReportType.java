package com.kuaishou.krn.log.model;

/** When an FMP report is made: on the first meaningful paint, or when the page is destroyed. */
public enum FmpReportType {
    OnFmp,
    OnDestroy
}
