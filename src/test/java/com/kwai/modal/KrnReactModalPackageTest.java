/*
 * Drives the modal package registered under its class name through a React context resumed on a
 * Robolectric FragmentActivity. It reads the native module and the two view managers from the
 * package, then creates a modal host and gives it a child and props. The content should show in an
 * added ModalFragment, with no dialog, and the fragment goes away when the view is dropped. A
 * second host whose sub-view sets useOfficialModal should show a dialog and no fragment.
 */
package com.kwai.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.modal.ReactModalHostView;
import com.kuaishou.llmerchant.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reactbase.BaseReactPackage;
import testing.ReactHost;
import uimanager.layout.ThemedReactContext;
import views.KrnReactModalHostSubView;
import views.KrnReactModalHostView;

@RunWith(RobolectricTestRunner.class)
public class KrnReactModalPackageTest {

  @Test
  @SuppressWarnings("unchecked")
  public void modalShowsItsChildrenInAFragmentUnlessTheOfficialModalIsAsked() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
    // The context is resumed on the activity before any view is created, so the managers work
    // against a current activity.
    context.onHostResume(activity);
    ThemedReactContext themed = new ThemedReactContext(context, activity);

    // Looks the package up by its fully qualified name, so it comes from the host's registration
    // rather than being constructed here.
    BaseReactPackage pkg = ReactHost.registered("com.kwai.modal.KrnReactModalPackage");
    ReactContextBaseJavaModule module = (ReactContextBaseJavaModule) pkg.getNativeModules(context).get(0).getProvider().get();
    assertEquals("KrnModalHostView", module.getName());
    assertEquals(true, module.getConstants().get("canIUse"));
    // Manager order matters below: index 0 is the modal host manager and index 1 the sub-view
    // manager that reads useOfficialModal.
    assertEquals(Arrays.asList("RCTModalHostView", "KrnUseOfficialModalHostView"), pkg.getViewManagerNames(context));
    ViewManager<ReactModalHostView, ?> manager =
        (ViewManager<ReactModalHostView, ?>) pkg.getViewManagers(context).get(0).getProvider().get();
    ViewManager<KrnReactModalHostSubView, ?> subManager =
        (ViewManager<KrnReactModalHostSubView, ?>) pkg.getViewManagers(context).get(1).getProvider().get();

    KrnReactModalHostView modal = (KrnReactModalHostView) manager.createView(5, themed, null);
    TextView text = new TextView(activity);
    modal.addView(text, 0);
    Map<String, Object> props = new HashMap<>();
    props.put("animationType", "slide");
    props.put("transparent", true);
    manager.updateProperties(modal, Arguments.makeNativeMap(props));
    // Idling the main looper runs work posted by the property update, such as the fragment commit,
    // before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    ModalFragment fragment = (ModalFragment) modal.getFragment();
    assertTrue(fragment.isAdded());
    // With transparent set, the rn_bg view is expected at alpha 0.
    assertEquals(0f, fragment.requireView().findViewById(R.id.rn_bg).getAlpha(), 0f);
    ViewGroup container = (ViewGroup) fragment.container;
    // The child added at index 0 sits one wrapper deep inside the fragment's container.
    assertSame(text, ((ViewGroup) container.getChildAt(0)).getChildAt(0));
    assertTrue(container.getBackground() instanceof BitmapDrawable);
    assertNull(modal.getDialog());

    // Dropping the view instance removes the fragment from its activity.
    manager.onDropViewInstance(modal);
    assertTrue(!fragment.isAdded());

    KrnReactModalHostView official = (KrnReactModalHostView) manager.createView(6, themed, null);
    Map<String, Object> useOfficial = new HashMap<>();
    useOfficial.put("useOfficialModal", true);
    // The sub-view carries useOfficialModal and is added as the first child, while the host's own
    // props stay empty, so the choice comes from the child.
    official.addView(subManager.createView(7, themed, Arguments.makeNativeMap(useOfficial)), 0);
    manager.updateProperties(official, Arguments.makeNativeMap(new HashMap<>()));
    assertNull(official.getFragment());
    assertNotNull(official.getDialog());
    // The official path shows the dialog without any looper idling.
    assertTrue(official.getDialog().isShowing());
  }
}
