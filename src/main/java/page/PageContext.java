package page;

import android.view.View;

import devinfo.DebugInfo;

/**
 * The page currently shown by KRN: its root view, its runtime's debug session, and for its load
 * report the launch, render track, load-time reporter and stage-trace state.
 */
public class PageContext {
    private final View rootView;
    private final Runtime runtime;
    private com.kuaishou.krn.instance.KrnReactInstance krnReactInstance;
    /** The page's launch (bundle, component, sample draw). */
    public com.kuaishou.krn.model.LaunchModel launchModel;
    /** The track of the page's own render, beside its engine's load track. */
    public com.kuaishou.krn.model.LoadingStateTrack renderTrack;
    public com.kuaishou.krn.log.model.KrnPageLoadTimeReporter loadTimeReporter;
    /** Whether the page is in the load-stage sample; null until drawn. */
    public Boolean sampleHit;
    public boolean stageTraceEnabled;
    public boolean stageTraceReported;

    public PageContext(View rootView, Runtime runtime) {
        this.rootView = rootView;
        this.runtime = runtime;
    }

    public View getRootView() {
        return rootView;
    }

    public Runtime getRuntime() {
        return runtime;
    }

    /** The KRN instance the page runs in, once it is bound to one. */
    public com.kuaishou.krn.instance.KrnReactInstance getKrnReactInstance() {
        return krnReactInstance;
    }

    public void setKrnReactInstance(com.kuaishou.krn.instance.KrnReactInstance instance) {
        krnReactInstance = instance;
    }

    /** The engine the page runs in: its KRN instance. */
    public com.kuaishou.krn.instance.KrnReactInstance getEngine() {
        return krnReactInstance;
    }

    public com.kuaishou.krn.model.LoadingStateTrack getRenderTrack() {
        return renderTrack;
    }

    public com.kuaishou.krn.log.model.KrnPageLoadTimeReporter getLoadTimeReporter() {
        return loadTimeReporter;
    }

    public String getBundleId() {
        return launchModel == null ? null : launchModel.getBundleId();
    }

    public String getComponentName() {
        return launchModel == null ? null : launchModel.getComponentName();
    }

    /** The version code of the bundle the engine runs; 0 when none is loaded. */
    public int getBundleVersion() {
        com.kuaishou.krn.instance.KrnReactInstance engine = krnReactInstance;
        return engine == null || engine.getBundleInfo() == null ? 0 : engine.getBundleInfo().versionCode;
    }

    /** The key of the page's stage trace. */
    public String getTraceKey() {
        return getBundleId() + "_" + getComponentName() + "_" + System.identityHashCode(this);
    }

    /** The page's JS runtime, as far as the debug window needs it. */
    public static class Runtime {
        private final DebugSession debugSession = new DebugSession();

        public DebugSession getDebugSession() {
            return debugSession;
        }
    }

    /** Holds the latest debug info of a runtime. */
    public static class DebugSession {
        private volatile DebugInfo debugInfo;

        public DebugInfo getDebugInfo() {
            return debugInfo;
        }
    }
}
