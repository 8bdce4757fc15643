/*
 * Brings up a signed-in LLHomeActivity, opens its side menu through MenuStore and checks the side
 * KRN page hosted in fragment_container. LLHomeActivity.sideFragment and LLHomeActivity.menuHelper
 * are static, so their state outlives any one activity. Each test therefore starts and ends with
 * sideFragment cleared, and the FactoryUtils provider is reset afterwards.
 * ShadowLooper.idleMainLooper follows each step that queues main-thread work, because the effects
 * checked next only show after that work runs.
 */
package com.kwai.llmerchant.home.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.llmerchant.home.LLHomeActivity;

import app.registry.FactoryUtils;
import app.v8.util.Placeholder;

import menu.MenuStore;
import startup.KrnPageFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class MenuSlideKrnFragmentTest {

    @Before
    public void freshProcess() {
        // sideFragment is static: a page left added by an earlier test's home screen would be kept.
        LLHomeActivity.sideFragment = null;
    }

    @After
    public void removeIoc() {
        // Clears the FactoryUtils provider and sideFragment after each test, so neither carries
        // over into later tests in the same JVM.
        FactoryUtils.setProvider(null);
        LLHomeActivity.sideFragment = null;
    }

    /** A signed-in user's home screen with its side menu opened. */
    private static LLHomeActivity openSideMenu() {
        // IocTable and the signed-in user are set before the activity is built, so LLHomeActivity
        // starts as a signed-in home screen.
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        // The first idle lets the work queued during start-up run before the menu is opened.
        ShadowLooper.idleMainLooper();
        // Opening the menu is what adds the side page. The following idle lets that addition
        // complete, so the page can be found.
        MenuStore.get(activity).open(false);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void openingTheSideMenuHostsTheSidePageOnceAndAPlaceholderEventClosesIt() {
        LLHomeActivity activity = openSideMenu();

        Fragment side = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(side instanceof MenuSlideKrnFragment);
        MenuSlideKrnFragment page = (MenuSlideKrnFragment) side;
        // The launch model targets bundle "SyvoRaMerchantHome" and component "Side", and its
        // bundle carries "MenuSlideKrnFragment" as containerSource.
        assertEquals("SyvoRaMerchantHome", page.mLaunchModel.getBundleId());
        assertEquals("Side", page.mLaunchModel.getComponentName());
        assertEquals("MenuSlideKrnFragment", page.mLaunchModel.getBundle().getString("containerSource"));
        // The side page does not consume a back press.
        assertFalse(page.onBackPressed());

        // A second inflate signal keeps the page that is already added.
        LLHomeActivity.menuHelper.subject.onNext(Boolean.TRUE);
        ShadowLooper.idleMainLooper();
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        // The menu is marked open first, so closing it by the Placeholder event shows as isOpened
        // turning false.
        MenuStore.get(activity).setOpened(true);
        EventBus.getDefault().post(new Placeholder());
        ShadowLooper.idleMainLooper();
        assertFalse(MenuStore.get(activity).isOpened());
    }

    @Test
    public void aRefreshIntentReloadsTheSidePageAndAPlainOneDoesNot() {
        LLHomeActivity activity = openSideMenu();
        // sideFragment is the wrapper and realFragment is its inner page. The inner page is
        // captured so its identity can be compared after each intent.
        KwaiRnFragment side = LLHomeActivity.sideFragment;
        Fragment page = side.realFragment;

        // An intent without KEY_REFRESH leaves the same inner page in place.
        activity.onNewIntent(new Intent());
        ShadowLooper.idleMainLooper();
        assertSame(page, side.realFragment);

        // The retry-click switch is on: a reload builds a new page and counts the retry.
        activity.onNewIntent(new Intent().putExtra("KEY_REFRESH", true));
        ShadowLooper.idleMainLooper();
        assertEquals(1, side.clickRetryTimes);
        assertTrue(side.realFragment instanceof KrnPageFragment);
        assertNotSame(page, side.realFragment);
    }
}
