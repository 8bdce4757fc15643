/*
 * Copies the upload token from UploadParams into the request parameter map;
 * UploadTokenHelperV2.applyBlobKey uses it when asking for a blob key.
 */
package com.kwai.locallife.upload.utils;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class UploadTokenHelperV2$TokenParamsFiller implements UploadTokenHelperV2.ParamsFiller {
    public final UploadTokenHelperV2.UploadParams uploadParams;
    public UploadTokenHelperV2$TokenParamsFiller(UploadTokenHelperV2.UploadParams uploadParams) {
        this.uploadParams = uploadParams;
    }

    @Override
    public void fillParams(@NotNull Map<String, Object> paramsMap) {
        if (PatchProxy.applyVoidOneRefs(paramsMap, this, UploadTokenHelperV2$TokenParamsFiller.class, "1")) {
            return;
        }
        // An empty token adds nothing and leaves any caller-supplied token key in place; a
        // non-empty one overwrites it.
        if (!TextUtils.isEmpty(this.uploadParams.getToken())) {
            paramsMap.put("token", this.uploadParams.getToken());
        }
    }
}
