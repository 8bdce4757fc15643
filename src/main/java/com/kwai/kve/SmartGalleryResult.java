/*
 * Holds the outcome of choosing gallery assets: an error status and, on success, the chosen cover,
 * its crop rectangle and a map from each selected asset to its thumbnail analysis. Getters return
 * the stored references directly, and toJson writes the status and, only for the OK code, the
 * per-file features and the cover path.
 */
package com.kwai.kve;

import android.graphics.Rect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class SmartGalleryResult {
    public MediaAsset getCoverAsset() {
        return mCoverAsset;
    }

    public Rect getCoverCrop() {
        return mCoverCrop;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    public Map<MediaAsset, ThumbnailAnalyzeResult> getSelectedAssets() {
        return mSelectedAssets;
    }

    /**
     * Error-only form: cover, crop and selected assets stay null, and toJson reads them only when
     * the code is OK.
     */
    public SmartGalleryResult(@NonNull ErrorInfo errorInfo) {
        if (PatchProxy.applyVoidOneRefs(errorInfo, this, SmartGalleryResult.class, "1")) {
            return;
        }
        mErrorInfo = errorInfo;
    }

    public SmartGalleryResult(@NonNull ErrorInfo errorInfo, MediaAsset coverAsset, Rect coverCrop, Map<MediaAsset, ThumbnailAnalyzeResult> selectedAssets) {
        if (PatchProxy.applyVoidFourRefs(errorInfo, coverAsset, coverCrop, selectedAssets, this, SmartGalleryResult.class, "2")) {
            return;
        }
        mErrorInfo = errorInfo;
        mCoverAsset = coverAsset;
        mCoverCrop = coverCrop;
        mSelectedAssets = selectedAssets;
    }

    public JSONStringer toJson(JSONStringer out) throws JSONException {
        Object applyResult = PatchProxy.applyOneRefs(out, this, SmartGalleryResult.class, "3");
        if (applyResult != PatchProxyResult.class) {
            return (JSONStringer) applyResult;
        }
        // With null, a fresh stringer is created; otherwise one object is appended to the caller's
        // stringer and the same instance is returned, so a result can be nested inside a larger
        // document.
        if (null == out) {
            out = new JSONStringer();
        }
        out.object();
        out.key("errorCode");
        // The code is written through its toString(), not as a number.
        out.value(getErrorInfo().getErrorCode().toString());
        if (ErrorInfo.ErrorCode.OK == getErrorInfo().getErrorCode()) {
            out.key("features").object();
            Iterator<Map.Entry<MediaAsset, ThumbnailAnalyzeResult>> iterator = mSelectedAssets.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<MediaAsset, ThumbnailAnalyzeResult> entry = iterator.next();
                String fileName = entry.getKey().getFileName();
                ThumbnailAnalyzeResult result = entry.getValue();
                out.key(fileName);
                result.toJson(out);
            }
            out.endObject();
            out.key("cover_path");
            out.value(mCoverAsset.getFileName());
        }
        out.endObject();
        return out;
    }

    public MediaAsset mCoverAsset;
    public Rect mCoverCrop;
    @NonNull
    public ErrorInfo mErrorInfo;
    public Map<MediaAsset, ThumbnailAnalyzeResult> mSelectedAssets;
}
