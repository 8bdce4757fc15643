/*
 * Computes, once through a lazy field in SwitchStreamLogImpl, the short process name used in its
 * debug lines: "main" for the main process, the part after "<package>:" for a sub-process, and
 * "unknow" otherwise.
 */
package app.switchlog2;

import env.AppEnvironment;
import app.process.ProcessNameHelper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ProcessNameSupplier implements Function0 {
    public static final ProcessNameSupplier INSTANCE = new ProcessNameSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, SwitchStreamLogImpl.class, "22");
        String processName;
        if (apply != PatchProxyResult.class) {
            processName = (String) apply;
        } else {
            ProcessNameHelper helper = ProcessNameHelper.INSTANCE;
            // ProcessNameHelper may supply the name through its proxy; only when it does not is
            // the name worked out from SystemUtil.
            Object helperApply = PatchProxy.apply(helper, ProcessNameHelper.class, "1");
            if (helperApply != PatchProxyResult.class) {
                processName = (String) helperApply;
            } else if (SystemUtil.isInMainProcess(AppEnvironment.getContext())) {
                processName = "main";
            } else {
                String processNameList = SystemUtil.getProcessName(AppEnvironment.getContext());
                // For example, with package a.b the name "a.b:remote" passes this check and
                // becomes "remote" (substring from index 4), while a null, empty or unprefixed
                // name gives "unknow".
                if (processNameList == null || processNameList.length() == 0 || !StringsKt.startsWith(processNameList, AppEnvironment.getContext().getPackageName() + ":", false)) {
                    processName = "unknow";
                } else {
                    // Strip the "<package>:" prefix of a sub-process name
                    processName = processNameList.substring(AppEnvironment.getContext().getPackageName().length() + 1);
                }
            }
            PatchProxy.onMethodExit(SwitchStreamLogImpl.class, "22");
        }
        return processName;
    }

}
