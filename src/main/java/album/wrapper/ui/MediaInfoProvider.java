/*
 * Supplies image dimensions and thumbnails to the album kit through ImageInfoProvider.
 * readImageSize opens the file with a MediaDecoder, reads its width and height, and closes the
 * decoder in the finally block on both success and failure. decodeThumbnail delegates to
 * MediaUtils.decodeBitmap with the caller's size limit.
 */
package album.wrapper.ui;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.media.MediaDecoder;
import com.velbeno.gifshow.media.util.MediaUtils;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import utils.ImageSize;
import ioutil.IoUtil;

import albumkit.ImageInfoProvider;

public final class MediaInfoProvider implements ImageInfoProvider {
  @Override
  @NotNull
  public ImageSize readImageSize(@NotNull String filePath) {
  Object apply = PatchProxy.applyOneRefs(filePath, this, MediaInfoProvider.class, "1");
  if (apply != PatchProxyResult.class) {
   return(ImageSize) apply;
  }
  Intrinsics.checkNotNullParameter(filePath, "file");
  MediaDecoder mediaDecoder = null;
  ImageSize imageSize;
  try {
    mediaDecoder=new MediaDecoder(new File(filePath), 0, 0);
    imageSize=new ImageSize(mediaDecoder.getWidth(), mediaDecoder.getHeight());
  } catch (IOException e) {
    // Unreadable media reports an empty size
    imageSize=new ImageSize(0, 0);
  } finally {
    // Runs after success and after an IOException; when the MediaDecoder constructor itself threw,
    // mediaDecoder is still null here. Exceptions other than IOException still propagate after
    // this close, so a 0 by 0 size only ever stands for an IOException.
    IoUtil.closeQuietly(mediaDecoder);
  }
  return imageSize;
  }

  @Override
  @Nullable
  public Bitmap decodeThumbnail(@Nullable File file, int maxSize) {
  Object apply = PatchProxy.applyObjectInt(MediaInfoProvider.class, "2", this, file, maxSize);
  if (apply != PatchProxyResult.class) {
   return(Bitmap) apply;
  }
  // A null file returns null without calling MediaUtils; a non-null file's result comes straight
  // from decodeBitmap.
  if (file == null) {
   return null;
  }
  return MediaUtils.decodeBitmap(file, maxSize);
  }

}
