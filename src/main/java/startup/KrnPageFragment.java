/*
 * Hosts one KRN page in a fragment: newInstance stores the launch model in the arguments, onCreate
 * reads it back, onCreateView builds the container view, and onViewCreated takes a React instance
 * from the BundleManager pool, marks the page as entered, wraps the instance in a KrnContext and
 * starts the page. onDestroyView exits the page in the pool and drops that context, so each view's
 * enterPage is paired with one exitPage. The remaining members are setters and getters through
 * which the host hands in handlers and configs. Values the host sets after onViewCreated, such as
 * the timing listener, do not reach a page that has already started.
 */
package startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kuaishou.krn.page.KrnReactContainerView;
import com.kuaishou.krn.page.KrnStateController;

import java.util.concurrent.CopyOnWriteArrayList;

import app.rn.bridge.BundleManager;
import container.KrnCloseHandler;
import krntiming.PageTimingCallbacks;
import container.KrnContainer;
import container.KrnDegradeHandler;
import krn.pool.ReactInstanceParams;
import krncontext.KrnContext;
import request.KrnRequestListener;
import topbar.TopBarConfig;

/**
 * The fragment that the KRN plugin makes for a page: it runs the page in a KrnReactContainerView
 * and takes the loading state off once the page has rendered. While its view lives it holds a
 * React instance of the app's pool, and its KrnContext ties that instance to this container.
 */
public class KrnPageFragment extends Fragment implements KrnContainer, krncontainer.KrnContainer {
    public LaunchModel launchModel;
    public KrnReactContainerView containerView;
    public KrnStateController stateController;
    public KrnDegradeHandler degradeHandler;
    public KrnCloseHandler closeHandler;
    public KrnDelegateConfig delegateConfig;
    public TopBarConfig topBarConfig;
    public Window attachedWindow;
    public Bundle reactProperties;
    public PageTimingCallbacks timingListener;
    public KrnContext krnContext;
    public final CopyOnWriteArrayList<KrnRequestListener> requestListeners = new CopyOnWriteArrayList<>();

    /**
     * The model travels in the arguments bundle under "rn_launch_model", which the fragment
     * framework keeps across recreation; onCreate reads it back by the same key.
     */
    public static KrnPageFragment newInstance(LaunchModel launchModel) {
        KrnPageFragment fragment = new KrnPageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("rn_launch_model", launchModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so a fragment built without
        // newInstance fails here.
        launchModel = requireArguments().getParcelable("rn_launch_model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = new KrnReactContainerView(inflater.getContext());
        return containerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id joins the bundle id with this object's identity hash in hex, such as "home#1a2b"
        // for bundle "home", so two pages of one bundle usually get different ids.
        String pageId = launchModel.getBundleId() + "#" + Integer.toHexString(System.identityHashCode(this));
        ReactInstanceParams params = new ReactInstanceParams(pageId, launchModel.getBundleId(), launchModel.getJsFramework(),
                0, false, false, true, KrnReactInstance.InstanceType.NORMAL);
        KrnReactInstance instance = BundleManager.instanceHolder.getInstancePool().getReactInstance(params,
                new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE), false);
        // Paired with exitPage in onDestroyView, which looks the instance up again through
        // krnContext.
        BundleManager.instanceHolder.getInstancePool().enterPage(instance);
        krnContext = new KrnContext(instance, this, pageId);
        // timingListener is read only at this point, so it has to be set before the view is
        // created to see this page's timings.
        containerView.startPage(requireActivity(), getViewLifecycleOwner(), launchModel, timingListener);
        // The hide runs after the current message, so a state controller set before then is
        // hidden; if none has been set, nothing happens.
        containerView.post(() -> {
            if (stateController != null) {
                stateController.hide();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view that was torn down before onViewCreated set the context, and
        // against a second exit for the same instance.
        if (krnContext != null) {
            BundleManager.instanceHolder.getInstancePool().exitPage(krnContext.getReactInstance(), true);
            krnContext = null;
        }
    }

    @Override
    public Object getKrnContext() {
        return krnContext;
    }

    /** The page runs in its container view, with no page delegate. */
    @Override
    public KrnDelegate getKrnDelegate() {
        return null;
    }

    @Override
    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    @Override
    public void retry() {
        // Does nothing before onCreateView has built the container.
        if (containerView != null) {
            containerView.reload();
        }
    }

    @Override
    public void closePage(boolean withAnimation) {
        // The close handler gets the first chance; when there is none, or it returns false, the
        // whole activity finishes.
        if (closeHandler == null || !closeHandler.handleClose(withAnimation)) {
            requireActivity().finish();
        }
    }

    @Override
    public View findViewById(int id) {
        // Returns null while the fragment has no view, either before onCreateView or after
        // onDestroyView.
        return getView() != null ? getView().findViewById(id) : null;
    }

    @Override
    public KrnDegradeHandler getDegradeHandler() {
        return degradeHandler;
    }

    @Override
    public void setDegradeHandler(KrnDegradeHandler handler) {
        degradeHandler = handler;
    }

    @Override
    public void setKrnStateController(KrnStateController controller) {
        stateController = controller;
    }

    @Override
    public void addRequestListener(KrnRequestListener listener) {
        requestListeners.add(listener);
    }

    @Override
    public void removeRequestListener(KrnRequestListener listener) {
        requestListeners.remove(listener);
    }

    @Override
    public void updateReactProperties(Bundle properties) {
        reactProperties = properties;
        // The last bundle is kept even when null, but it is merged into the launch options only
        // when both it and the model exist.
        if (properties != null && launchModel != null) {
            launchModel.getLaunchOptions().putAll(properties);
        }
    }

    @Override
    public void setAttachedWindow(Window window) {
        attachedWindow = window;
    }

    @Override
    public void setCloseHandler(KrnCloseHandler handler) {
        closeHandler = handler;
    }

    @Override
    public void setKrnDelegateConfig(KrnDelegateConfig config) {
        delegateConfig = config;
    }

    @Override
    public void setTopBarConfig(TopBarConfig config) {
        topBarConfig = config;
    }
}
