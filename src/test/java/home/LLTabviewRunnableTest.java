package home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.llmerchant.tabview.Tabview;

import java.util.ArrayList;

import app.registry.FactoryUtils;
import tabmodel.TabBarModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class LLTabviewRunnableTest {

    @After
    public void removeIoc() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void updateTabRedrawsTheHomeTabBar() {
        IocTable.install();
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
