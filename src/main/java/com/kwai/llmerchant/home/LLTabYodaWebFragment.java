/*
 * Adds no behavior of its own; everything is inherited from YodaWebViewFragment.
 */
package com.kwai.llmerchant.home;

import com.kwai.yoda.YodaWebViewFragment;

public final class LLTabYodaWebFragment extends YodaWebViewFragment {
}
