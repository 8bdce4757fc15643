package anytrace;

import com.kwai.robust.ChangeQuickRedirect;
import com.velbeno.gifshow.OnlineSystraceManager;
import com.velbeno.gifshow.tti.module.OnlineSystraceInitModule;

/**
 * The any-trace hook on the configured end class: a call of its end method is submitted as the
 * event "<class>_<method>".
 */
public final class EndTraceRedirect implements ChangeQuickRedirect {
    private final OnlineSystraceInitModule module;
    private final OnlineSystraceManager.AnyTraceConfig config;

    public EndTraceRedirect(OnlineSystraceInitModule module, OnlineSystraceManager.AnyTraceConfig config) {
        this.module = module;
        this.config = config;
    }

    @Override
    public boolean isSupport(String methodName, Object[] args) {
        return config.mEndMethod.equals(methodName);
    }

    @Override
    public Object accessDispatch(String methodName, Object[] args) {
        module.submitTraceEvent(config.mEndClass + "_" + methodName);
        return null;
    }
}
