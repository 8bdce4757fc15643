/*
 * Holds a bitmap with a decoded flag, plus thumbnail and file fields that the constructor leaves
 * unset. If PatchProxy reports that it handled the call, the constructor skips even the bitmap
 * assignment.
 */
package fj3;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;

import java.io.File;

public class PictureData {
    public Bitmap bitmap;
    public boolean decoded = false;
    public Bitmap thumbnail;
    public File file;

    public PictureData(Bitmap bitmap, boolean decoded) {
      // Hot-fix hook: a patch may replace the constructor body
      if (PatchProxy.applyVoidObjectBoolean(PictureData.class, "1", this, bitmap, decoded)) {
        return;
      }
        this.bitmap = bitmap;
        this.decoded = decoded;
    }

}
