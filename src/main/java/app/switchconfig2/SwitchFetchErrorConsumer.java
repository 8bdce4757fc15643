/*
 * Error handler that answers a failed switch fetch by starting a second fetch from
 * AppSupportConfigService and then logging the original error. The second fetch captures the
 * current user id, runs on the background scheduler and gives up after 15 seconds. It delivers its
 * result on the result scheduler to SwitchConfigConsumer, and its own failures go to
 * SwitchErrorConsumer.
 */
package app.switchconfig2;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import response.ResponseMapper;
import route.RouteDefinition;
import service.ServiceLocator;

/**
 * ErrorConsumer
 */
public final class SwitchFetchErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final SwitchFetchErrorConsumer INSTANCE = new SwitchFetchErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(error, this, SwitchFetchErrorConsumer.class, "1")) {
            return;
        }

        SwitchConfigManager manager = SwitchConfigManager.INSTANCE;
        Objects.requireNonNull(manager);
        // A true from PatchProxy.applyVoid means a patch handled the fallback, so no second
        // request is made; the log line below still runs.
        if (!PatchProxy.applyVoid(manager, SwitchConfigManager.class, "1")) {
            String userId = QCurrentUser.ME.getId();
            ((AppSupportConfigService) ServiceLocator.get(-1607928075))
                    .fetchAppSupportConfigs()
                    .subscribeOn(RouteDefinition.backgroundScheduler)
                    .map(new ResponseMapper<>())
                    .timeout(15L, TimeUnit.SECONDS)
                    .observeOn(RouteDefinition.resultScheduler)
                    .subscribe(new SwitchConfigConsumer(userId), SwitchErrorConsumer.INSTANCE);
        }


        Log.d("LLSwitchConfigManager", "error " + error.getMessage());

    }
}
