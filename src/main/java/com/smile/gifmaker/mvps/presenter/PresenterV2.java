package com.smile.gifmaker.mvps.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter of one screen part. create(view) binds its views (doBindView); the first
 * bind(callerContext...) runs onCreate once the caller contexts are there (presenters inject in
 * onCreate), then each bind injects what they provide (doInject) and starts it (onBind), unbind stops it and drops its subscriptions (onUnbind), destroy ends it (onDestroy).
 * Child presenters added with add() follow every step after their parent, with the same view and
 * caller contexts.
 */
public class PresenterV2 implements PresenterNode, PresenterGroup, PresenterListener {

    private final List<PresenterV2> children = new ArrayList<>();
    private View rootView;
    private Object[] callerContext = new Object[0];
    private AccessorRegistry registry = new AccessorRegistry();
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean created;
    private boolean onCreateRun;
    private boolean bound;
    private boolean destroyed;

    public PresenterV2 add(PresenterV2 presenter) {
        children.add(presenter);
        // A child added after create is created with the parent's view at once.
        if (created && !presenter.created) {
            presenter.create(rootView);
        }
        return this;
    }

    public final void create(View view) {
        rootView = view;
        created = true;
        doBindView(view);
        for (PresenterV2 child : children) {
            if (!child.created) {
                child.create(view);
            }
        }
    }

    public final void init(View view) {
        create(view);
    }

    /**
     * Binds this presenter and its children to the objects the caller hands in. A bound presenter
     * is unbound first, so a list item can be bound again with the next item.
     */
    public final void bind(Object... callerContext) {
        if (!created) {
            throw new IllegalStateException("PresenterV2 bound before create: " + getClass().getName());
        }
        if (bound) {
            unbind();
        }
        this.callerContext = callerContext;
        registry = AccessorRegistry.of(callerContext);
        bindWith(registry);
    }

    private void bindWith(AccessorRegistry contextRegistry) {
        registry = contextRegistry;
        if (!onCreateRun) {
            onCreateRun = true;
            onCreate();
        }
        doInject();
        bound = true;
        onBind();
        for (PresenterV2 child : children) {
            if (child.bound) {
                child.unbind();
            }
            child.callerContext = callerContext;
            child.bindWith(contextRegistry);
        }
    }

    public final void unbind() {
        if (!bound) {
            return;
        }
        for (PresenterV2 child : children) {
            child.unbind();
        }
        bound = false;
        onUnbind();
        disposables.dispose();
        disposables = new CompositeDisposable();
    }

    public final void destroy() {
        if (destroyed) {
            return;
        }
        unbind();
        for (PresenterV2 child : children) {
            child.destroy();
        }
        destroyed = true;
        onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    protected void doBindView(View rootView) {
    }

    protected void onCreate() {
    }

    protected void doInject() {
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    protected void onDestroy() {
    }

    /** The object the caller contexts provide under key; throws when none does. */
    public <T> T inject(String key) {
        if (!registry.hasKey(key)) {
            throw new IllegalArgumentException("Nothing is provided under " + key + " for " + getClass().getName());
        }
        return (T) registry.getByKey(key);
    }

    /** The object the caller contexts provide for type; throws when none does. */
    public <T> T inject(Class<T> type) {
        if (!registry.hasClass(type)) {
            throw new IllegalArgumentException("Nothing is provided for " + type.getName() + " to " + getClass().getName());
        }
        return (T) registry.getByClass(type);
    }

    /** The object provided under key, or null when no caller context provides it. */
    @Nullable
    public <T> T injectOptional(String key) {
        return registry.hasKey(key) ? (T) registry.getByKey(key) : null;
    }

    @Nullable
    public <T> T injectOptional(Class<T> type) {
        return registry.hasClass(type) ? (T) registry.getByClass(type) : null;
    }

    public <T> T injectByKey(String key) {
        return inject(key);
    }

    public <T> T injectByName(String key) {
        return inject(key);
    }

    public <T> T injectReference(String key) {
        return inject(key);
    }

    /** The accessor of the object provided under key, through which it is read when needed. */
    public <T> T injectProvider(String key) {
        return injectRef(key);
    }

    public <T> T lookup(String key) {
        return inject(key);
    }

    public <T> T findByKey(String key) {
        return injectOptional(key);
    }

    public <T> T injectNullable(String key) {
        return injectOptional(key);
    }

    public <T> T injectByClass(Class<T> type) {
        return inject(type);
    }

    public <T> T injectByType(Class<T> type) {
        return inject(type);
    }

    /** The accessor of key itself: a reference whose get and set reach the providing field. */
    public <T> T injectRef(String key) {
        if (!registry.hasKey(key)) {
            throw new IllegalArgumentException("Nothing is provided under " + key + " for " + getClass().getName());
        }
        return (T) registry.getAccessorByKey(key);
    }

    /** Disposed when this presenter unbinds. */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void autoDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addToAutoDisposes(Disposable disposable) {
        addDisposable(disposable);
    }

    public View getRootView() {
        return rootView;
    }

    public View getView() {
        return rootView;
    }

    @Nullable
    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    @Nullable
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
