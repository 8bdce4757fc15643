package com.kwai.library.widget.refresh;

import com.kwai.library.widget.refresh.path.LoadingStyle;

/** The spinner of a refresh layout, drawn in the colours of a loading style. */
public interface KwaiRefreshView {
    void setLoadingStyle(LoadingStyle style);
}
