/*
 * Checks that the KwaiReactPackage from KrnModuleProvider builds 13 native modules, each named as
 * its spec, bound to the given context and listed in the package's module infos, plus three view
 * managers in a fixed order. The second test checks that KrnViewFactory parses a page id from a
 * string and asks ViewRegistry for its view, and that KrnGroupDispatcher runs an action later on
 * the main looper and only for a non-null view.
 */
package krn.bridges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.kwai.framework.krn.bridges.KwaiReactPackage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.krn.perf.KrnModuleProvider;
import pageregistry.ViewRegistry;

@RunWith(RobolectricTestRunner.class)
public class KrnReactPackageTest {

  @Test
  public void krnInstancesGetTheCommonModulesAndViewManagers() {
    // If several packages match, the last one is kept. If none does, pkg stays null and the loop
    // below throws.
    KwaiReactPackage pkg = null;
    for (ReactPackage p : new KrnModuleProvider().getReactPackages()) {
      if (p instanceof KwaiReactPackage) {
        pkg = (KwaiReactPackage) p;
      }
    }
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    List<String> names = new ArrayList<>();
    for (ModuleSpec spec : pkg.getNativeModules(context)) {
      // The provider builds the module only when get() is called here.
      ReactContextBaseJavaModule module = (ReactContextBaseJavaModule) spec.getProvider().get();
      assertEquals(spec.getName(), module.getName());
      assertSame(context, module.getReactApplicationContext());
      // Each module's name must be a key of the module infos. The set check after the loop also
      // rules out extra infos.
      assertEquals(spec.getName(), pkg.getReactModuleInfos().get(spec.getName()).name);
      names.add(spec.getName());
    }
    assertEquals(13, names.size());
    assertEquals(pkg.getReactModuleInfos().keySet(), new java.util.HashSet<>(names));
    assertEquals(java.util.Arrays.asList("RCTSlipSwitchButton", "KdsListView", "KwaiEmojiView"),
        pkg.getViewManagerNames(context));
  }

  @Test
  public void nativeViewsComeFromThePageOfTheIdAndGroupActionsAnswerLater() {
    Context app = RuntimeEnvironment.getApplication();
    View view = new View(app);
    int[] perf = {0};
    ViewRegistry.INSTANCE.register(12, p -> {
      perf[0] = p;
      return view;
    });
    // " 12.7 " resolves to page 12, so the spaces and the fraction are dropped. The 3 reaches the
    // registered lambda as p.
    assertSame(view, KrnViewFactory.INSTANCE.createView(" 12.7 ", 3));
    assertEquals(3, perf[0]);
    // A non-numeric id and an id with nothing registered both give null.
    assertNull(KrnViewFactory.INSTANCE.createView("x", 3));
    assertNull(KrnViewFactory.INSTANCE.createView("13", 3));
    // Unregistering keeps page 12 out of other tests, since the registry is a singleton.
    ViewRegistry.INSTANCE.unregister(12);

    int[] calls = {0};
    // perform posts the action to the main looper, so nothing runs until the looper idles. After
    // that only one call has happened, so a null view never runs its action.
    KrnGroupDispatcher.INSTANCE.perform(new FrameLayout(app), args -> calls[0]++);
    KrnGroupDispatcher.INSTANCE.perform(null, args -> calls[0]++);
    assertEquals(0, calls[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, calls[0]);
  }
}
