/*
 * Checks that LLTabYodaWebFragment loads the URL of the LaunchModel stored under the "model"
 * argument. The fragment is attached to a plain FragmentActivity, and the test reads the last URL
 * its WebView was asked to load.
 */
package com.kwai.llmerchant.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.model.LaunchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LLTabYodaWebFragmentTest {

    @Test
    public void webTabLoadsTheUrlOfItsLaunchModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LLTabYodaWebFragment fragment = new LLTabYodaWebFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", new LaunchModel.Builder("https://shop.example/tab").build());
        fragment.setArguments(arguments);

        // commitNow runs the fragment's creation at once, so the WebView exists and has been asked
        // to load before the assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "web").commitNow();

        assertEquals("https://shop.example/tab", shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }
}
