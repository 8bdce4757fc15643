/*
 * Wraps an optional Yoda web view and lazily creates two helpers for it: an offline resource
 * matcher and a response type parser. Each helper is built on the first call to its getter and
 * then reused. The matcher's form is fixed at that moment: it reads hy ids from the web view if
 * the view had any, and otherwise uses an empty id. The public webView field is what both the
 * matcher initializer and its id supplier read, so replacing it changes what later id lookups see.
 */
package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.function.ValueSupplier;

import kotlin.jvm.functions.Function0;

import web.offline.OfflineResourceMatcher;

public final class YodaWebViewHolder {
    public static final HolderConfig DEFAULT = new HolderConfig(null);
    @Nullable
    public YodaBaseWebView webView;
    public Lazy yodaHolderImpl$delegate;
    public Lazy yodaHolderSupplier$delegate;

    public static final class HolderConfig {
        public HolderConfig() {
        }

        public HolderConfig(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public YodaWebViewHolder(@Nullable YodaBaseWebView webView) {
        // If the PatchProxy call handles construction, webView and both delegates stay unset.
        if (!PatchProxy.applyVoidOneRefs(webView, this, YodaWebViewHolder.class, "13")) {
            this.webView = webView;
            // Builds the matcher from the web view's hybrid ids, or an empty one when there are none
            final class YodaHolderImplInitializer extends Lambda<OfflineResourceMatcher> implements Function0<OfflineResourceMatcher> {
                YodaHolderImplInitializer() {
                    super(0);
                }

                @Override
                @NotNull
                public final OfflineResourceMatcher invoke() {
                    Object apply = PatchProxy.apply(this, YodaHolderImplInitializer.class, "1");
                    if (apply != PatchProxyResult.class) {
                        return (OfflineResourceMatcher) apply;
                    }
                    YodaBaseWebView view = YodaWebViewHolder.this.getWebView();
                    // The null check runs once, when the lazy value is first computed; the
                    // supplier then rereads getHyIds on each get, so later id changes reach the
                    // matcher.
                    return (view != null ? view.getHyIds() : null) != null ? new OfflineResourceMatcher(new ValueSupplier() {
                        @Override
                        public Object get() {
                            Object hyIds = PatchProxy.apply(this, getClass(), "1");
                            return hyIds != PatchProxyResult.class ? (List) hyIds : YodaWebViewHolder.this.getWebView().getHyIds();
                        }
                    }) : new OfflineResourceMatcher("");
                }
            }
            // LazyKt.lazy uses Kotlin's synchronized mode, so each initializer runs at most once
            // even with concurrent getters.
            this.yodaHolderImpl$delegate = LazyKt.lazy(new YodaHolderImplInitializer());
            this.yodaHolderSupplier$delegate = LazyKt.lazy(EmptyHolderSupplier.INSTANCE);
        }
    }

    @Nullable
    public final YodaBaseWebView getWebView() {
        return this.webView;
    }

    public final OfflineResourceMatcher getYodaHolderImpl() {
        Object apply = PatchProxy.apply(this, YodaWebViewHolder.class, "1");
        if (apply != PatchProxyResult.class) {
            return (OfflineResourceMatcher) apply;
        }
        return (OfflineResourceMatcher) this.yodaHolderImpl$delegate.getValue();
    }

    /** Parses the mime type and charset of proxied response bodies. */
    public final ResponseTypeParser getResourceEnv() {
        return (ResponseTypeParser) this.yodaHolderSupplier$delegate.getValue();
    }
}
