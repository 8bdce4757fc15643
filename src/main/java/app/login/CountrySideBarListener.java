/*
 * Moves the country list to the section matching the letter tapped on the side index bar. The
 * section adapter turns the letter's first character into a list position.
 */
package app.login;

import android.widget.ListView;

import com.kwai.library.widget.specific.sidebar.SideBarLayout;
import com.kwai.llmerchant.login.LLSelectCountryFragment;
import com.kwai.robust.PatchProxy;

import app.section.SectionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Side-bar selection listener: jumps the country list to the section header whose letter
 * matches the tapped index bar entry.
 */
public final class CountrySideBarListener implements SideBarLayout.OnLetterSelectedListener {
    public final LLSelectCountryFragment activity;

    public CountrySideBarListener(LLSelectCountryFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onLetterSelected(String letter) {
        if (PatchProxy.applyVoidOneRefs(letter, this, CountrySideBarListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(letter, "currentLetter");
        SectionAdapter adapter = this.activity.countryAdapter;
        // Only the first character of the letter is looked up. With no adapter, the position is
        // null.
        Integer position = adapter != null ? adapter.getPositionForSection(letter.charAt(0)) : null;
        // -1 means the adapter has no such section, so the list stays where it is. A null position
        // (no adapter) still falls through and selects position 0.
        if (position == null || position.intValue() != -1) {
            ListView listView = this.activity.countryListView;
            if (listView != null) {
                listView.setSelection(position != null ? position.intValue() : 0);
            }
        }
    }
}
