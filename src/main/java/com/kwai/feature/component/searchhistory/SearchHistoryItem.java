package com.kwai.feature.component.searchhistory;

import java.io.Serializable;

/**
 * One entry of the search history panel.
 */
public class SearchHistoryItem implements Serializable {
}
