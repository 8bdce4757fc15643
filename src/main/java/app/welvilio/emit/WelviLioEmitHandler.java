/*
 * Contract for the handlers that WelviLioHandlerRegistry stores by dimension and calls through
 * onEmit. onDialogEmit covers emits raised inside a fans-group dialog with params built
 * beforehand, and buildParams derives such params from EmitData.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;

import java.io.UnsupportedEncodingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.welvilio.WelviLioParams;
import model.EmitData;

public interface WelviLioEmitHandler {
    @NotNull
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * The dialog fragment may be null; implementations check it before dismissing.
     */
    void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams, @Nullable FansGroupDialogFragment welviLioDialogFragment) throws UnsupportedEncodingException;

    @kotlin.Deprecated(message = "后续会尽可能删掉该方法。 不建议业务方继续调用")
    @NotNull
    WelviLioParams buildParams(@NotNull EmitData emitData);

    void onEmit(@NotNull EmitData emitData) throws UnsupportedEncodingException;

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
