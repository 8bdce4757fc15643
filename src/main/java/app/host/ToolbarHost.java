/*
 * Toolbar host that toggles expansion, reports readiness, visibility and attachment, and shows
 * messages and panels. It reports event data, exposes a title and a page name, and binds a page
 * header presenter. FeatureGuard.isAllowed takes this type.
 */
package app.host;

import android.app.Activity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.factory.Readiness;
import bridge.BridgeCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import panel.PanelConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToolbarHost extends Readiness {

    void setExpanded(boolean status);

    @Override
    boolean isReady();

    boolean isVisibleToUser();

    boolean isAttached();

    void showMessage(@NotNull String message);

    /**
     * Both the event name and the map may be null. The wildcard value type lets callers pass a map
     * of any value type.
     */
    void reportData(@Nullable String event, @Nullable Map<String, ? extends Object> data);

    @NotNull
    String getTitle();

    void setTabIndex(int tabIndex);

    @NotNull
    String getPageName();

    /**
     * Takes a Kotlin no-argument function returning Unit, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    void fetchItems(@NotNull Function0<Unit> provider);

    void scrollToTop();

    /**
     * Any result comes back through the BridgeCallback rather than a return value. Only the
     * request object may be null.
     */
    void sendRequest(@NotNull String key1, @NotNull String key2, @Nullable Object req, @NotNull BridgeCallback<Object> callback);

    void showPanel(@NotNull Activity activity, @Nullable PanelConfig panel);

    void bindPageHeader(@NotNull PresenterV2 presenterV2);

}
