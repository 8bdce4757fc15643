/*
 * Declares a PostPlugin contract for creation navigation. Three checks return Observable<Boolean>
 * for materials, publishable items and a task. Other methods build Intents or open the editor,
 * music picker and publish screens, and runAfterLogin takes a Runnable. The nested
 * IntentResultCallback carries an Intent back from openPublishPage.
 */
package app.featureapi;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.velbeno.gifshow.activity.GifshowActivity;

import item.AdapterItem;

import editor.EditorImageInfo;

import java.util.List;

import precheck.PublishCheckListener;

import io.reactivex.Observable;

import app.util3.PostPlugin;

public interface CreationNavigator extends PostPlugin {

    /**
     * Has a single method, so it can be written as a lambda that takes the result Intent.
     */
    public interface IntentResultCallback {
        void onResult(Intent intent);
    }

    Observable<Boolean> checkMaterials(GifshowActivity activity, List<String> qIDList, int type);

    Observable<Boolean> checkPublishable(GifshowActivity activity, List<AdapterItem> items, boolean flag, PublishCheckListener publishCheckListener);

    Observable<Boolean> checkTask(GifshowActivity activity, String taskId, int type);

    Intent createIntent(Activity activity);

    Intent createEditIntent(Activity activity);

    Intent createPostIntent(Activity activity, int type, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List<EditorImageInfo> images, String source, String extra, String tag, boolean fourthFlag);

    void openEditor(Activity activity, String path, String source, VideoContext videoContext, boolean flag);

    void openMusicPicker(Activity activity, String musicId, String source, MusicType musicType);

    void openPublishPage(androidx.fragment.app.FragmentActivity host, List<AdapterItem> items, boolean flag, String source, String extra, String tag, Boolean enabled, boolean secondFlag, boolean thirdFlag, IntentResultCallback resultCallback);

    /**
     * Takes the same first eight parameters as openPublishPage but no thirdFlag and no
     * IntentResultCallback; enabled is a boxed Boolean in both methods, so it may be passed as
     * null.
     */
    void openPublishPageSimple(androidx.fragment.app.FragmentActivity host, List<AdapterItem> items, boolean flag, String source, String extra, String tag, Boolean enabled, boolean secondFlag);


    void runAfterLogin(Activity activity, String source, Runnable runnable);



}
