package com.kwai.locallife.upload.rickon;

import com.ks.ksuploader.KSFileUploader;
import com.velbeno.utility.Log;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import lorvoria.CancelUploadTask;
import lorvoria.RickonTokenAdapter;
import lorvoria.UploadEventListener;
import lorvoria.UploadTask2;

import token.RickonToken;

/**
 * Starts one upload of a file with a pre-issued token: the uploader is kept in the shared
 * reference (for cancel and release), and its events reach the subscriber as the file's task.
 */
public final class RickonUploadOnSubscribe implements ObservableOnSubscribe<UploadTask2> {
    public final AtomicReference<KSFileUploader> uploaderRef;
    public final RickonToken token;
    public final String config;
    public final UploadTask2 fileInfo;
    public final String filePath;

    public RickonUploadOnSubscribe(AtomicReference uploaderRef, RickonToken token, String config,
            UploadTask2 fileInfo, String filePath) {
        this.uploaderRef = uploaderRef;
        this.token = token;
        this.config = config;
        this.fileInfo = fileInfo;
        this.filePath = filePath;
    }

    @Override
    public void subscribe(ObservableEmitter<UploadTask2> emitter) {
        KSFileUploader uploader = new KSFileUploader(new RickonTokenAdapter(token));
        uploaderRef.set(uploader);
        uploader.setEventListener(new UploadEventListener(fileInfo, emitter, token));
        CancelUploadTask cancelTask = new CancelUploadTask(filePath, uploaderRef);
        emitter.setCancellable(cancelTask::cancel);
        Log.d("RxRickon", "uploadFileNoResume start: " + filePath);
        uploader.uploadFile(filePath, config);
    }
}
