package com.kwai.yoda.offline.log;

/** Why an offline package was not downloaded or updated. */
public enum NotPatchCodeEnum {
    NO_URL,
    NO_DOWNLOADER,
    DOWNLOAD_PATCH_FAIL,
    PATCH_MD5_FAIL
}
