package home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.perf.phonelevel.PhoneLevelHost;
import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.llmerchant.tabview.Tabview;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.apm.ApmHost;

import java.util.ArrayList;

import app.registry.FactoryUtils;
import tabmodel.TabBarModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import provider.IOCProvider;

@RunWith(RobolectricTestRunner.class)
public class LLTabviewRunnableTest {

    // The IOC table's entries that the home screen asks for (com.kwai.asuka.ioc.IOCProviderImpl),
    // while that table is not in the build.
    private static void installIoc() {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return createSingleton(id); }
            public Factory createSingleton(Integer id) {
                switch (id) {
                    case -1343064608:
                        return new Factory<ApmHost>() {
                            public ApmHost newInstance() {
                                return new ApmHost();
                            }
                        };
                    case -404437045:
                        return new Factory<PhoneLevelHost>() {
                            public PhoneLevelHost newInstance() {
                                return new PhoneLevelHost();
                            }
                        };
                    default:
                        return null;
                }
            }
        });
    }

    @After
    public void removeIoc() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void updateTabRedrawsTheHomeTabBar() {
        installIoc();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Tabview tabview = activity.findViewById(R.id.id_tabview);
        TabBarModel twoTabs = new TabBarModel();
        twoTabs.mTabList = new ArrayList<>(tabview.getTabviewManager().tabBarModel.mTabList.subList(0, 2));

        new LLTabviewRunnable(activity, twoTabs).run();
        ShadowLooper.idleMainLooper();

        ViewGroup tabBar = activity.findViewById(R.id.id_tabbar);
        assertEquals(2, tabBar.getChildCount());
    }
}
