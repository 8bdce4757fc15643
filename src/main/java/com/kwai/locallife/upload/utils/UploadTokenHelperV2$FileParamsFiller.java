/*
 * Puts the file name and length into a request parameter map unless the caller already supplied
 * fileName; UploadTokenHelperV2.applyToken uses it for token requests.
 */
package com.kwai.locallife.upload.utils;

import com.kwai.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class UploadTokenHelperV2$FileParamsFiller implements UploadTokenHelperV2.ParamsFiller {
    public final UploadTokenHelperV2.UploadParams uploadParams;
    public UploadTokenHelperV2$FileParamsFiller(UploadTokenHelperV2.UploadParams uploadParams) {
        this.uploadParams = uploadParams;
    }

    @Override
    public void fillParams(@NotNull Map<String, Object> paramsMap) {
        if (PatchProxy.applyVoidOneRefs(paramsMap, this, UploadTokenHelperV2$FileParamsFiller.class, "1")) {
            return;
        }
        // One check guards both keys, so a caller-supplied fileName also suppresses fileLength.
        // With no file the values are "" and 0L; a 2048-byte a.jpg gives "a.jpg" and 2048L.
        if (!paramsMap.containsKey("fileName")) {
            File file = this.uploadParams.getFile();
            paramsMap.put("fileName", file != null ? file.getName() : "");
            File uploadFile = this.uploadParams.getFile();
            paramsMap.put("fileLength", Long.valueOf(uploadFile != null ? uploadFile.length() : 0L));
        }
    }
}
