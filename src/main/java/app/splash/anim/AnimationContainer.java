/*
 * Holds the views and state of one animation, which AnimatorEndListener and ViewRemoveRunnable
 * read. Only rootLayout is set by the constructor, so the other public fields must be assigned
 * before those helpers use them.
 */
package app.splash.anim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.robust.PatchProxy;

/**
 * 管理一个动画
 */
public class AnimationContainer {

    public ViewGroup rootLayout;
    public View placeholderView;
    public ImageView imageView;
    public LottieAnimationView lottieView;
    public boolean isShowing;
    public EndCallback endCallback;

    public AnimationContainer(ViewGroup rootLayout) {
        if(PatchProxy.applyVoidOneRefs(rootLayout,this,AnimationContainer.class,"1")){
            return;
        }this.rootLayout = rootLayout;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface EndCallback {
        void onEnd();
    }
}
