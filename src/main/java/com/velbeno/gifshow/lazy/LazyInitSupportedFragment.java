package com.velbeno.gifshow.lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.function.Supplier;

import app.fragment.FragmentVisibilityConsumer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A page whose content view is built only when the page is first selected (lazy init), or at once
 * when lazy init is off. The fragment's own view is a container; onCreateContentView builds the
 * content into it and onContentViewCreated follows. observeLazyInitEvent emits 1 when the lazy
 * init starts and 2 when it has finished.
 */
public class LazyInitSupportedFragment extends BaseFragment {
    /** How many pages of this process have run their lazy init. */
    public static int sInitState;

    public final Supplier<Boolean> mLazyInitEnabled = this::isLazyInitEnabled;
    public boolean mInitialized;

    private final PublishSubject<Integer> lazyInitEvents = PublishSubject.create();
    private FrameLayout container;
    private Bundle savedState;
    private Disposable visibilityDisposable;

    public boolean isLazyInitEnabled() {
        return false;
    }

    @Nullable
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onContentViewCreated(@NonNull View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        mInitialized = false;
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isLazyInitEnabled()) {
            visibilityDisposable = observePageVisibility().subscribe(new FragmentVisibilityConsumer(this));
        } else {
            performLazyInit();
        }
    }

    public void performLazyInit() {
        if (mInitialized || container == null) {
            return;
        }
        mInitialized = true;
        sInitState++;
        lazyInitEvents.onNext(1);
        View content = onCreateContentView(getLayoutInflater(), container, savedState);
        if (content != null) {
            if (content.getParent() == null) {
                container.addView(content);
            }
            onContentViewCreated(content, savedState);
        }
        lazyInitEvents.onNext(2);
    }

    public Observable<Integer> observeLazyInitEvent() {
        return lazyInitEvents;
    }

    @Override
    public void onDestroyView() {
        if (visibilityDisposable != null) {
            visibilityDisposable.dispose();
            visibilityDisposable = null;
        }
        container = null;
        super.onDestroyView();
    }
}
