package krnprerequest;

import com.kwai.kds.networkoptimize.PreRequestTask;

import io.reactivex.Observable;

/** Sends a pre-request task's request and takes its outcome; R is the request type, D the result record. */
public interface PreRequestProcessor<R, D> {
    int getPrimaryErrorCode();

    int getSecondaryErrorCode();

    String getMessage();

    Observable request(PreRequestTask task, PreRequestConfig.Options options);

    void onSuccess(PreRequestTask task, Object response, D data);

    void onFailure(Throwable error, PreRequestTask task, D data);
}
