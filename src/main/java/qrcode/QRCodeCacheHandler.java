/*
 * Plugs the QR code image cache into the app's cache registry. It reports a fixed handler name,
 * measures the code image file and the card image file, and on clearing deletes each file and
 * evicts its URI from Fresco's image pipeline, so an in-memory copy of a deleted image is not
 * served. Every other cache query, and the trim step, is passed on to shared default
 * implementations with this handler as the argument. Size and clear each first give a patch the
 * chance to supply the result or take over the call.
 */
package qrcode;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.cache.CacheRegistry;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;
import java.util.List;

import cachedefaults.CacheHandlerDefaults;
import util.files.FileCacheSizer;
import qrfiles.QRCodeFiles;
import util.UriUtils;

public class QRCodeCacheHandler implements CacheRegistry.CacheHandler {
    @Override
    public String name() {
        return "QRCode_CacheHandler";
    }

    @Override
    public long getCacheSize() {
        // Any result other than the PatchProxyResult class marker is a patched size and is
        // returned in place of the two files' total.
        Object patchResult = PatchProxy.apply(this, QRCodeCacheHandler.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).longValue();
        }
        return FileCacheSizer.getTotalSize(QRCodeFiles.getCodeImageFile(), QRCodeFiles.getCardImageFile());
    }

    @Override
    public void clearCache(boolean force) {
        // A true return means a patch handled the clear, so neither file is touched here.
        if (PatchProxy.applyVoidBoolean(QRCodeCacheHandler.class, "1", this, force)) {
            return;
        }
        File codeFile = QRCodeFiles.getCodeImageFile();
        // Eviction runs only after a successful delete, so a missing file or a failed delete
        // leaves the pipeline cache as it is.
        if (codeFile != null && codeFile.delete()) {
            Fresco.getImagePipeline().evictFromCache(UriUtils.fromFile(codeFile));
        }
        // Card image of the current user, so only that user's card is removed
        File cardFile = QRCodeFiles.getCardImageFile();
        if (cardFile != null && cardFile.delete()) {
            Fresco.getImagePipeline().evictFromCache(UriUtils.fromFile(cardFile));
        }
    }

    @Override
    public List getCacheFiles(boolean force) {
        return CacheHandlerDefaults.getCacheFiles(this, force);
    }

    @Override
    public void trimCache(boolean force) {
        CacheHandlerDefaults.trimCache(this, force);
    }

    @Override
    public List getCacheDirs(boolean force) {
        return CacheHandlerDefaults.getCacheDirs(this, force);
    }

    @Override
    public long getCleanableSize(boolean force) {
        return CacheHandlerDefaults.getCleanableSize(this, force);
    }

    @Override
    public boolean shouldClean(boolean force, boolean strict) {
        return CacheHandlerDefaults.shouldClean(this, force, strict);
    }

    @Override
    public List getCleanableFiles(boolean force) {
        return CacheHandlerDefaults.getCleanableFiles(this, force);
    }

    @Override
    public int getCacheFileCount(boolean force) {
        return CacheHandlerDefaults.getCacheFileCount(this, force);
    }

    @Override
    public long getReservedSize(boolean force) {
        return CacheHandlerDefaults.getReservedSize(this, force);
    }

    @Override
    public List getReservedFiles(boolean force) {
        return CacheHandlerDefaults.getReservedFiles(this, force);
    }
}
