/*
 * Decides which native bridge commands a web page may call. getBridgeCommands builds the exposed
 * set from the bridge handler's extra and web-view commands, filters it by page URL unless the
 * filter is immune, and adds the immunity commands in both cases. isAllowed checks a single
 * namespace and command pair against the whitelist for the page URL. The web view is held weakly,
 * so once it is collected no commands are exposed.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeCommand;
import jsbridge.BridgeFilter;
import jsbridge.BridgeInvoker;
import whitelist.WhitelistManager;
import config.ConfigReader;
import azeroth.Azeroth;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;

public class BridgeCommandPolicy extends BridgeFilter {
    @NotNull
    public final WeakReference<YodaBaseWebView> webViewRef;

    public BridgeCommandPolicy(@NotNull WeakReference<YodaBaseWebView> weakReference) {
        this.webViewRef = weakReference;
    }

    @Override
    @NotNull
    public Set<BridgeCommand> getBridgeCommands(@NotNull Map<String, ? extends Map<String, ? extends BridgeInvoker>> map) {
        Object applyOneRefs = PatchProxy.applyOneRefs(map, this, BridgeCommandPolicy.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Set) applyOneRefs;
        }
        // A collected web view, an empty page URL or a missing bridge handler each yields an empty
        // set rather than a partial one.
        YodaBaseWebView yodaBaseWebView = this.webViewRef.get();
        if (yodaBaseWebView == null) {
            return SetsKt.emptySet();
        }
        CharSequence pageUrl = getPageUrl();
        if (pageUrl == null || pageUrl.length() == 0) {
            return SetsKt.emptySet();
        }
        Yoda yoda = Yoda.get();
        YodaBridgeHandler yodaBridgeHandler = yoda.getYodaBridgeHandler();
        if (yodaBridgeHandler == null) {
            return SetsKt.emptySet();
        }
        // LinkedHashSet keeps insertion order and drops commands that appear in both the extra and
        // the web-view lists.
        Set<BridgeCommand> commands = new LinkedHashSet<>();
        commands.addAll(yodaBridgeHandler.getExtraCommands(map));
        commands.addAll(yodaBridgeHandler.getWebViewCommands(yodaBaseWebView));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Immune filters skip URL filtering and also get the handler's default commands; otherwise
        // only commands that survive filterByUrl for the current page URL are kept, and no
        // defaults are added.
        if (isImmune()) {
            linkedHashSet.addAll(yodaBridgeHandler.getDefaultCommands());
            linkedHashSet.addAll(commands);
        } else {
            String url = getPageUrl();
            // The handler's own patch check gets the first chance; only when it returns
            // PatchProxyResult.class does the URL command filter run.
            Object applyTwoRefs = PatchProxy.applyTwoRefs(url, commands, yodaBridgeHandler, YodaBridgeHandler.class, "26");
            Set filteredCommands;
            if (applyTwoRefs != PatchProxyResult.class) {
                filteredCommands = (Set) applyTwoRefs;
            } else {
                filteredCommands = yodaBridgeHandler.getUrlCommandFilter().filterByUrl(url, commands);
            }
            linkedHashSet.addAll(filteredCommands);
        }
        // Added on both branches, so these commands stay exposed even when URL filtering removes
        // everything else.
        linkedHashSet.addAll(getImmunityCommands());
        return linkedHashSet;
    }

    @Override
    @NotNull
    public Set<BridgeCommand> getImmunityCommands() {
        Object apply = PatchProxy.apply(this, BridgeCommandPolicy.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Set) apply;
        }
        // With the yoda_log_bridge_add_immunity switch on, the set grows from three tool commands
        // to six by adding sendSummarizedLog, sendWebLog and sendPerformanceLog; a missing config
        // reader gives the three-command set.
        ConfigReader configReader = Azeroth.INSTANCE.getSwitchConfig();
        if (configReader != null && ConfigReader.DefaultImpls.getBoolean(configReader, null, "yoda_log_bridge_add_immunity", false, 1, null)) {
            return SetsKt.setOf(new BridgeCommand[]{new BridgeCommand("tool", "getApiList"), new BridgeCommand("tool", "sendRadarLog"), new BridgeCommand("tool", "sendDialogFMPInfo"), new BridgeCommand("tool", "sendSummarizedLog"), new BridgeCommand("tool", "sendWebLog"), new BridgeCommand("tool", "sendPerformanceLog")});
        }
        return SetsKt.setOf(new BridgeCommand[]{new BridgeCommand("tool", "getApiList"), new BridgeCommand("tool", "sendRadarLog"), new BridgeCommand("tool", "sendDialogFMPInfo")});
    }

    @Override
    public boolean isAllowed(@NotNull String namespace, @NotNull String command) {
        boolean pageUrlEmpty;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(namespace, command, this, BridgeCommandPolicy.class, "2");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // An immune filter allows every command without consulting the page URL or the whitelist.
        if (isImmune()) {
            return true;
        }
        CharSequence pageUrl = getPageUrl();
        if (pageUrl == null || pageUrl.length() == 0) {
            pageUrlEmpty = true;
        } else {
            pageUrlEmpty = false;
        }
        // Empty inputs are rejected before the whitelist lookup, so on a non-immune page
        // isAllowed("tool", "") is false.
        if (pageUrlEmpty || namespace.length() == 0 || command.length() == 0) {
            return false;
        }
        return WhitelistManager.instance.get().isAllowed(getPageUrl(), namespace, command);
    }
}
