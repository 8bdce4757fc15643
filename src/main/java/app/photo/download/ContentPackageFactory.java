/*
 * Turns a feed into the analytics content package that the download logger attaches to its events.
 * A null feed yields an empty package. Otherwise the photo package is filled, and image feeds that
 * carry image metadata also get an atlas package typed by layout.
 */
package app.photo.download;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.feed2.PhotoTypes;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentPackageFactory {
    @NotNull
    public static final ContentPackageFactory INSTANCE = new ContentPackageFactory();

    @JvmStatic
    @NotNull
    public static final ClientContent.ContentPackage buildContentPackage(@Nullable BaseFeed baseFeed) {
        // PatchProxy returns the PatchProxyResult class as a sentinel when nothing replaces this
        // call; any other value is returned as the package instead.
        Object applied = PatchProxy.applyOneRefs(baseFeed, null, ContentPackageFactory.class, "2");
        if (applied != PatchProxyResult.class) {
            return (ClientContent.ContentPackage) applied;
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        if (baseFeed == null) {
            return contentPackage;
        }
        contentPackage.photoPackage = PhotoTypes.buildPhotoPackage(baseFeed);
        if (baseFeed instanceof ImageFeed && ((ImageFeed) baseFeed).mImageModel != null) {
            contentPackage.atlasPackage = new ClientContent.AtlasPackage();
            ImageMeta imageMeta = ((ImageFeed) baseFeed).mImageModel;
            // Atlas is tested before long, so metadata reporting both gets type 1; metadata that
            // is neither keeps the atlas package's default type.
            if (imageMeta.isAtlasPhotos()) {
                contentPackage.atlasPackage.type = 1;
            } else if (imageMeta.isLongPhotos()) {
                contentPackage.atlasPackage.type = 2;
            }
        }
        return contentPackage;
    }
}
