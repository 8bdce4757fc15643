package app.lifecycle;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.krn.ui.ContainerDetacher;
import io.reactivex.disposables.Disposable;
import krndialog.KrnDialog;
import krnlog.KrnLog;

/**
 * Hosts a KRN page of an activity, in a container on the screen or inside a dialog, and releases
 * it when the activity pauses while finishing.
 */
public class KrnPageHost {
    public final GifshowActivity activity;
    private final LaunchModel launchParams;
    public KwaiRnContainerView containerView;
    public KrnDialog dialog;
    private Disposable lifecycleLink;

    public KrnPageHost(GifshowActivity activity, LaunchModel launchParams) {
        this.activity = activity;
        this.launchParams = launchParams;
    }

    public LaunchModel getLaunchParams() {
        return launchParams;
    }

    /** Loads the page into the container and links its release to the activity's finishing pause. */
    public void show(KwaiRnContainerView container, boolean inDialog) {
        containerView = container;
        container.loadWithOwner(activity, activity, launchParams);
        if (inDialog) {
            dialog = new KrnDialog(activity, container);
            dialog.setOnDismissListener(d -> release());
            dialog.show();
        }
        lifecycleLink = activity.lifecycle()
                .filter(new ActivityPauseFinishPredicate(activity))
                .subscribe(new PageReleaseConsumer(this), LinkDeathLogger.INSTANCE);
    }

    /** Closes the page: a dialog is dismissed with the code, a page on the screen is released. */
    public void close(Integer code) {
        new ValueApplyAction(this, code).invoke();
    }

    public void release() {
        new PageReleaseSupplier(this).invoke();
    }

    /** Ends the lifecycle link and takes the host's container off the screen. */
    public void cleanUp(KrnPageHost host) {
        if (host.lifecycleLink != null) {
            host.lifecycleLink.dispose();
            host.lifecycleLink = null;
        }
        if (host.containerView != null) {
            new ContainerDetacher(host.containerView).invoke();
        }
        KrnLog.info("page released: " + new ComponentDescriptionSupplier(host).invoke());
    }
}
