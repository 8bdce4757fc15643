package anytrace;

import com.kwai.robust.ChangeQuickRedirect;
import com.velbeno.gifshow.OnlineSystraceManager;
import com.velbeno.gifshow.tti.module.OnlineSystraceInitModule;

/**
 * The any-trace hook on the configured begin class: a call of its begin method is submitted as the
 * event "<class>_<method>".
 */
public final class BeginTraceRedirect implements ChangeQuickRedirect {
    private final OnlineSystraceInitModule module;
    private final OnlineSystraceManager.AnyTraceConfig config;

    public BeginTraceRedirect(OnlineSystraceInitModule module, OnlineSystraceManager.AnyTraceConfig config) {
        this.module = module;
        this.config = config;
    }

    @Override
    public boolean isSupport(String methodName, Object[] args) {
        return config.mBeginMethod.equals(methodName);
    }

    @Override
    public Object accessDispatch(String methodName, Object[] args) {
        module.submitTraceEvent(config.mBeginClass + "_" + methodName);
        return null;
    }
}
