/*
 * Stand-in for the offline-package (bundle) manager's native library, libpecan, whose functions
 * are the native methods of com.kwai.kop.pecan.KskManager. The real library keeps the downloaded
 * bundles of each business type on disk; no bundle is downloaded here, so this one is an empty
 * store: it starts with the host services it is given and finds no bundle on disk. Only the
 * members that the program calls are here. build/prepare.sh builds it for this machine.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_kwai_kop_pecan_KskManager_nativeInitialize(JNIEnv *env, jobject self,
        jobject app, jobject queue, jobject file, jobject stat, jobject log, jobject switches, jobject prefs,
        jobject request, jobject download, jobject embed, jobject preload, jobject sub, jobject database,
        jobject mark, jobject bizConfigs) {
}

/* The bundle of this business type and id on disk: none in an empty store. */
JNIEXPORT jobject JNICALL Java_com_kwai_kop_pecan_KskManager_nativeGetDbAsset(JNIEnv *env, jobject self,
        jstring bizType, jstring assetId) {
    return NULL;
}
