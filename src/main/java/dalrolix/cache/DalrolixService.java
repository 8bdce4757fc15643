/*
 * Declares the Dalrolix feature's contract as a PostPlugin sub-interface, with no default
 * behaviour. It covers device support and permission checks, face detection on a Bitmap plus a
 * validity check, and Rx Observables for CDN URL lookup, file checks, range queries and config
 * loading. It also covers Intent builders for starting verification and preview, and a share
 * request.
 */
package dalrolix.cache;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kscnnrenderlib.YCNNModelInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.CDNUrl;

import app.util3.PostPlugin;

import editor.EditorImageInfo;

import io.reactivex.Observable;

import java.util.List;

import options.PreviewOptions;
import options.VerifyOptions;

import kotlin.Pair;

import verification.VerifyModel;

/**
 * Entry points of the Dalrolix feature, exposed as a PostPlugin, so callers reach it only through
 * these methods.
 */
public interface DalrolixService extends PostPlugin {
    public abstract boolean isSupported();
    public abstract boolean hasPermission(Activity activity);
    public abstract YCNNModelInfo.KSFaceDetectOut detectFaces(Bitmap bitmap);
    /**
     * The first parameter has the type that detectFaces returns, and the bitmap and orientation
     * flag travel with it.
     */
    public abstract boolean isFaceValid(YCNNModelInfo.KSFaceDetectOut detectOut,Bitmap bitmap,boolean isHorizontal);
    public abstract boolean isFaceEnabled();
    /**
     * The id is annotated non-null, so callers must not pass null.
     */
    public abstract Observable<List<CDNUrl>> fetchCdnUrls(@androidx.annotation.NonNull String id);

    public abstract Intent buildLaunchIntent(GifshowActivity activity, VerifyOptions options);

    public abstract void startVerify(GifshowActivity activity, VerifyOptions options);

    public abstract PresenterV2 getPresenter();

    public abstract void prefetch();

    /**
     * The five String and boolean arguments are positional and of repeated types. The compiler
     * cannot catch swapped arguments, so keep the order when calling.
     */
    public abstract Intent buildPreviewIntent(Activity activity, EditorImageInfo imageInfo, PreviewOptions options, String firstText, boolean firstFlag, boolean secondFlag, String secondText, boolean thirdFlag);

    public abstract VerifyModel getVerifyModel();

    public abstract void reset();

    /**
     * The pair gives the caller a LiveData to observe and a Disposable to cancel the underlying
     * subscription.
     */
    public abstract Pair<MutableLiveData<Object>, io.reactivex.disposables.Disposable> requestShare(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull String first, @androidx.annotation.NonNull String second);

    public abstract boolean isCached(@androidx.annotation.NonNull String id);

    public abstract int getCount();

    public abstract int getRetryCount();

    public abstract Observable<Boolean> checkFile(String path);

    public abstract Observable<Boolean> queryRange(String key, long start, long end);

    /**
     * Marked non-null, so implementations must return an Observable even when loading fails.
     */
    @androidx.annotation.NonNull
    public abstract Observable<Integer> loadConfig(@androidx.annotation.NonNull String first, @androidx.annotation.NonNull String second);
}
