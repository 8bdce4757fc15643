/*
 * Fills an AccessorRegistry for one PageDurationCalculator target. It registers ten providers
 * keyed by name or by class, each built with this binder and the target, and then a provider for
 * the target's own class. createProvider and init delegate to ProviderFactories and pass this
 * factory in.
 */
package app.comment.panel;

import android.widget.LinearLayout;

import app.provider.AnnotationProviderFactory;
import app.provider.ProviderFactories;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import java.util.List;

public final class CommentPanelBinder implements AnnotationProviderFactory {
    @Override // AnnotationProviderFactory
    public AccessorRegistry createProvider(Object target) {
        return ProviderFactories.createProvider(this, target);
    }

    @Override // AnnotationProviderFactory
    public AnnotationProviderFactory init() {
        return ProviderFactories.init(this);
    }

    @Override // AnnotationProviderFactory
    public void registerProviders(AccessorRegistry registry, Object target) {
        // The target must be a PageDurationCalculator; any other object fails this cast with
        // ClassCastException before anything is registered.
        PageDurationCalculator pageDurationCalculator = (PageDurationCalculator) target;
        // Providers registered by name are found by their string key and those registered by class
        // by the Class object, so a request for List.class gets the ListProvider.
        registry.registerByName("COMMENT_PANEL_CONTENT_VIEW", new ContentViewProvider(this, pageDurationCalculator));
        registry.registerByClass(List.class, new ListProvider(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_SELECT_OBSERVABLE", new SelectObservableProvider(this, pageDurationCalculator));
        registry.registerByClass(TabsPanelHostFragment.class, new TabsPanelHostProvider(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_TAB_VIEWPAGER", new TabViewPagerProvider(this, pageDurationCalculator));
        registry.registerByClass(LinearLayout.class, new LinearLayoutProvider(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_PANEL_CONFIG", new PanelConfigAccessor(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_PANEL_CONTROLLER", new PanelControllerAccessor(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_TAB_VIEW_PROVIDER", new TabViewProviderAccessor(this, pageDurationCalculator));
        registry.registerByName("COMMENT_PANEL_TITLE_VIEW_INFLATE", new TitleViewInflateProvider(this, pageDurationCalculator));
        // Registering PageDurationCalculator.class may throw IllegalArgumentException. The
        // exception is swallowed, so only this provider is skipped and the ten registered above
        // stay in place.
        try {
            registry.registerByClass(PageDurationCalculator.class, new CalculatorProvider(this, pageDurationCalculator));
        } catch (IllegalArgumentException ignored) {
        }
    }
}
