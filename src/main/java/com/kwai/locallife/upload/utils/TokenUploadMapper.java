/*
 * Turns an ApplyTokenResponse into an RxJava upload stream. apply converts the response into a
 * RickonToken, starts a no-resume upload of the path held in filePathRef, and returns that
 * Observable with a result mapper, a completion action and a finally action attached. Those three
 * helpers each receive this mapper and the response model. filePathRef must already hold the path
 * when apply runs, and tokenRef is reset to an empty string on each call that is not taken over by
 * the patch proxy.
 */
package com.kwai.locallife.upload.utils;

import com.kwai.locallife.upload.rickon.RickonUploadOnSubscribe;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import token.RickonToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import uploadengine.UploadConfig;
import uploadengine.UploadEngine;

import io.reactivex.functions.Function;

import lorvoria.RickonUploader;
import lorvoria.ReleaseUploaderTask;
import lorvoria.UploadTask2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.CollectionUtils;
import util.StringUtils;

import route.RouteDefinition;

import uploadsupport.UploadCompleteAction;
import uploadsupport.UploadFinallyAction;
import uploadsupport.UploadResultMapper;

public final class TokenUploadMapper<T, R> implements Function {
    /**
     * Shared with the caller; apply writes an empty string here before it builds the upload.
     */
    public final AtomicReference<String> tokenRef;
    /**
     * Read once per apply call, so the path it holds at that moment is the file that gets
     * uploaded.
     */
    public final AtomicReference<String> filePathRef;
    public final UploadConfig uploadConfig;
    public final UploadEngine.Listener progressListener;
    public TokenUploadMapper(
            AtomicReference<String> tokenRef,
            AtomicReference<String> reference2,
            UploadConfig uploadConfig,
            UploadEngine.Listener listener) {
        this.tokenRef = tokenRef;
        this.filePathRef = reference2;
        this.uploadConfig = uploadConfig;
        this.progressListener = listener;
    }

    @Override
    public Object apply(Object o) {
        // The raw Function signature gives an Object argument; anything other than an
        // ApplyTokenResponse fails here with ClassCastException.
        UploadTokenHelperV2.ApplyTokenResponse model = (UploadTokenHelperV2.ApplyTokenResponse) o;
        // When PatchProxy returns anything but the PatchProxyResult.class sentinel, that value is
        // returned as the stream and nothing below runs.
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, TokenUploadMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ObservableSource) applyOneRefs;
        }

        tokenRef.set("");
        String filePath = filePathRef.get();

        // convert the token response into the Rickon token
        UploadTokenHelperV2 helper = UploadTokenHelperV2.INSTANCE;
        RickonToken tokenResponse;
        // The same sentinel check covers the helper's conversion; only when it yields the sentinel
        // is the token built inline in the else branch.
        Object converted = PatchProxy.applyOneRefs(model, helper, UploadTokenHelperV2.class, "11");
        if (converted != PatchProxyResult.class) {
            tokenResponse = (RickonToken) converted;
        } else {
            // mCode is fixed at 0, and the token stays null when the response has no data; a null
            // or empty token is rejected below before any upload starts.
            tokenResponse = new RickonToken();
            tokenResponse.mCode = 0;
            UploadTokenHelperV2.ApplyTokenResponse.Data data = model.getData();
            tokenResponse.mToken = data != null ? data.getToken() : null;
            tokenResponse.mServers = new ArrayList<>();
            UploadTokenHelperV2.ApplyTokenResponse.Data endPointData = model.getData();
            // mServers stays empty when data is null or has no endpoints, so a response carrying
            // only a token later throws "wrong arg no server".
            if (!CollectionUtils.isEmpty(endPointData != null ? endPointData.getMEndPoints() : null)) {
                UploadTokenHelperV2.ApplyTokenResponse.Data listData = model.getData();
                List<UploadTokenHelperV2.EndPoint> endPoints = listData != null ? listData.getMEndPoints() : null;
                for (UploadTokenHelperV2.EndPoint endPoint : endPoints) {
                    // Endpoints map one-to-one and in order to servers; only the first server's
                    // host is checked before the upload.
                    tokenResponse.mServers.add(new RickonToken.Server(endPoint.getMHost(), endPoint.getMPort(),
                            endPoint.getMProtocol()));
                }
            }
        }

        // upload the file without resume support
        Observable upload;
        // Two nested patch hooks come first, one for the two-argument call and one for the variant
        // with an empty config string; the inline upload runs only when both return the sentinel.
        Object uploadResult = PatchProxy.applyTwoRefs(filePath, tokenResponse, null, RickonUploader.class, "2");
        if (uploadResult != PatchProxyResult.class) {
            upload = (Observable) uploadResult;
        } else {
            Object configuredResult = PatchProxy.applyThreeRefs(filePath, "", tokenResponse, null,
                    RickonUploader.class, "3");
            if (configuredResult != PatchProxyResult.class) {
                upload = (Observable) configuredResult;
            } else {
                Log.d("RxRickon", "uploadFileNoResume() called with: filePath = [" + filePath + "], config = []");
                // These three checks throw from apply itself, before any Observable exists, rather
                // than as an error on the returned stream.
                if (StringUtils.isEmpty(filePath)) {
                    throw new IllegalArgumentException("wrong arg filePath is empty");
                }
                if (StringUtils.isEmpty(tokenResponse.mToken)) {
                    throw new IllegalArgumentException("wrong arg mToken is empty");
                }
                if (tokenResponse.mServers.isEmpty() || StringUtils.isEmpty(tokenResponse.mServers.get(0).mHost)) {
                    throw new IllegalArgumentException("wrong arg no server");
                }
                // RickonUploadOnSubscribe and ReleaseUploaderTask receive this same reference, so
                // whatever the subscribe side stores is visible to the doFinally step.
                AtomicReference reference = new AtomicReference<>();
                UploadTask2 fileInfo = new UploadTask2(filePath, tokenResponse.mToken);
                // Work subscribes on RouteDefinition.IO and is delivered on RouteDefinition.MAIN;
                // ReleaseUploaderTask runs once the stream terminates or is disposed.
                upload = Observable.create(new RickonUploadOnSubscribe(reference, tokenResponse, "", fileInfo, filePath))
                        .subscribeOn(RouteDefinition.IO).observeOn(RouteDefinition.MAIN)
                        .doFinally(new ReleaseUploaderTask(filePath, reference));
            }
        }
        // Each upload Observable built or returned above gets this tail: UploadResultMapper
        // converts each item, UploadCompleteAction runs on completion and UploadFinallyAction
        // after termination or disposal.
        return upload
                .map(new UploadResultMapper<>(this, model))
                .doOnComplete(new UploadCompleteAction(this, model))
                .doFinally(new UploadFinallyAction(this));
    }
}
