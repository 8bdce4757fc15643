/*
 * Finds the MediaStore content Uri for a file path, after an album access check for the given
 * business type. A patch result other than the PatchProxyResult sentinel decides access directly.
 * Otherwise the access is recorded with ApiAccessRecorder and allowed. It returns null when access
 * is denied or no row matches.
 */
package app.util3;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.albumcontrol.AlbumAccessControl;

import collections.CollectionUtils;
import kotlin.jvm.JvmStatic;
import media.MediaStoreQuery;
import privacy.ApiAccessRecorder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaFileUtil {
    public static final MediaFileUtil instance;
    static{instance = new MediaFileUtil();}

    @JvmStatic
    @Nullable
    public static final Uri queryMediaUri(@NotNull final String bizType, @NotNull final Uri mediaExternalContentUri, @NotNull final String absolutePath) {
        AlbumAccessControl accessControl = AlbumAccessControl.INSTANCE;
        Object patchResult = PatchProxy.applyTwoRefs("ContentResolver.query", bizType, accessControl,
                AlbumAccessControl.class, "3");
        boolean accessible;
        // PatchProxyResult.class is the sentinel meaning no patch supplied a result.
        if (patchResult != PatchProxyResult.class) {
            accessible = (Boolean) patchResult;
        } else {
            ApiAccessRecorder recorder = ApiAccessRecorder.INSTANCE;
            // The API name, business type and its business info are recorded before the query
            // runs.
            recorder.recordAccess("ContentResolver.query", bizType, recorder.getBizInfo(bizType));
            accessible = true;
        }

        MediaStoreQuery.Item value;
        if (!accessible) {
            CommonUtilTag.getInstance().log("MediaFileUtil", bizType + " queryMediaByAbsolutePath inaccessible");
            value = null;
        } else {
            // The path is bound as a selection argument against the "_data" column, and only the
            // first matching row is used.
            value = CollectionUtils.firstOrNull(MediaStoreQuery.query(mediaExternalContentUri, "_data = ?",
                    new String[]{absolutePath}
            ));
        }
        return value != null ? value.getUri() : null;
    }
}
