package com.kwai.kve;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * The engine's analysis of one asset's thumbnail, written out as one JSON object.
 */
public interface ThumbnailAnalyzeResult {
    JSONStringer toJson(JSONStringer out) throws JSONException;
}
