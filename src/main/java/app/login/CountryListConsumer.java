/*
 * Receives the list emitted by the country loader and installs it in the country-selection
 * fragment. It stores the list as the full country list and, when the section adapter exists,
 * passes it to that adapter.
 */
package app.login;

import com.kwai.llmerchant.login.LLSelectCountryFragment;
import com.kwai.robust.PatchProxy;

import app.login2.PinyinEntry;
import app.section.SectionAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Installs the loaded list into the fragment: assigns the backing ArrayList and updates
 * the SectionAdapter via setItems.
 */
public final class CountryListConsumer<T> implements Consumer {
    public final LLSelectCountryFragment fragment;

    public CountryListConsumer(LLSelectCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        // The cast comes before the patch check and is unchecked. An emitted value that is not an
        // ArrayList throws ClassCastException here.
        ArrayList<PinyinEntry> loaded = (ArrayList) obj;
        if (PatchProxy.applyVoidOneRefs(loaded, this, CountryListConsumer.class, "1")) {
            return;
        }
        LLSelectCountryFragment countryListFragment = this.fragment;
        // The list is stored even when no adapter exists yet, so the fragment still holds it.
        countryListFragment.allCountries = loaded;
        SectionAdapter adapter = countryListFragment.countryAdapter;
        if (adapter != null) {
            adapter.setItems(loaded);
        }
    }
}
