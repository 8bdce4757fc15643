package com.kwai.framework.imagebase;

import android.content.Context;

import app.cache.clean.ImageCacheCleanHandler;
import app.imagecache.MemoryParamsSupplier;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.cache.initmodule.CheckDiskModule;
import com.kwai.framework.init.InitModule;

import dalrolix.cache.DalrolixCacheHandler;

import env.AppEnvironment;

import qrcode.QRCodeCacheHandler;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): sets up the image library
 * (Fresco) that image views and image loads use, its bitmap memory cache sized from the device's
 * memory class, and registers the clean handlers of the image cache, of the Dalrolix resource
 * folder and of the QR code images with the storage manager. Images
 * are kept and decoded in Java memory, so no native library of the image
 * library is needed.
 */
public class ImageManagerInitModule extends InitModule {

    @Override
    public void execute() {
        AppStorageManager.registerCleanHandler(new ImageCacheCleanHandler());
        AppStorageManager.registerCleanHandler(new DalrolixCacheHandler());
        AppStorageManager.registerCleanHandler(new QRCodeCacheHandler());
        Context context = AppEnvironment.appContext;
        if (context != null) {
            CheckDiskModule.checkDisk(false);
        }
        if (context == null || Fresco.hasBeenInitialized()) {
            return;
        }
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(new MemoryParamsSupplier(context))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(context, config, null, false);
    }
}
