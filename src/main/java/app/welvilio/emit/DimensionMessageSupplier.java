package app.welvilio.emit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import model.EmitData;

import kotlin.jvm.functions.Function0;

/**
 * Builds the message "instance is null, dimension is <dimension>" only when invoked. The patch
 * hook is keyed to WelviLioHandlerRegistry slot "3", not to this class.
 */
public final class DimensionMessageSupplier implements Function0 {
    public final EmitData emitData;

    public DimensionMessageSupplier(EmitData emitData) {
        this.emitData = emitData;
    }

    @Override
    public final Object invoke() {
        EmitData emitData = this.emitData;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(emitData, null, WelviLioHandlerRegistry.class, "3");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (String) applyOneRefsWithListener;
        }
        String message = "instance is null, dimension is " + emitData.mDimension;
        PatchProxy.onMethodExit(WelviLioHandlerRegistry.class, "3");
        return message;
    }
}
