package page;

import android.view.View;

import devinfo.DebugInfo;

/** The page currently shown by KRN: its root view and its runtime's debug session. */
public class PageContext {
    private final View rootView;
    private final Runtime runtime;
    private com.kuaishou.krn.instance.KrnReactInstance krnReactInstance;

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

        public void setDebugInfo(DebugInfo debugInfo) {
            this.debugInfo = debugInfo;
        }
    }
}
