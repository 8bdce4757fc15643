package com.velbeno.gifshow.share;

import android.os.Handler;
import android.os.Looper;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import app.share4.OperationFactory;

/** Runs the operations of one share panel: the screen it is shown on and what it shares. */
public class KwaiOperator {

    /** How the panel is laid out. */
    public enum Style {
        SECTION_LIGHT_REFACTOR
    }

    /** Where an operation's follow-up work runs: the main thread of the panel's screen. */
    public static final class Host {
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        public Handler getMainHandler() {
            return mMainHandler;
        }
    }

    private final GifshowActivity mActivity;
    private final OperationModel mModel;
    private final Style mStyle;
    private final Host mHost = new Host();
    private final List<OperationFactory> mFactories = new ArrayList<>();

    public KwaiOperator(GifshowActivity activity, OperationModel model, Style style) {
        this.mActivity = activity;
        this.mModel = model;
        this.mStyle = style;
    }

    /** An operator whose panel takes its operations from factory and then the extra factories. */
    public KwaiOperator(GifshowActivity activity, OperationModel model, Style style, OperationFactory factory,
            List<OperationFactory> extraFactories) {
        this(activity, model, style);
        mFactories.add(factory);
        mFactories.addAll(extraFactories);
    }

    public GifshowActivity getActivity() {
        return mActivity;
    }

    public OperationModel getModel() {
        return mModel;
    }

    public Host getHost() {
        return mHost;
    }
}
