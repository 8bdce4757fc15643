/*
 * Builds the country list for the selection fragment from a bundled string-array resource each
 * time it is subscribed. Each row becomes a PinyinEntry with a name, an optional code, its pinyin
 * and a section key. A patch hook on the fragment can supply the whole list in place of the
 * parsing loop. Either list is sorted with PinyinEntry.PinyinComparator and passed to onNext.
 */
package app.login;

import app.login2.PinyinEntry;
import app.section.SectionAdapter;

import com.kwai.llmerchant.login.LLSelectCountryFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.ObservableEmitter;


import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import util.PinyinUtils;
import com.kuaishou.llmerchant.R;

/**
 * Emits the bundled country list: parses each row of the country string array, derives its
 * pinyin and section letter, and sorts via PinyinEntry.PinyinComparator.
 */
public final class CountryListLoader<T> implements io.reactivex.ObservableOnSubscribe {
    public final LLSelectCountryFragment fragment;

    public CountryListLoader(LLSelectCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, CountryListLoader.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        LLSelectCountryFragment countryFragment = this.fragment;
        String[] data = countryFragment.getResources().getStringArray(R.array.country_code_list);
        // PatchProxyResult.class is the marker for "not patched". Any other value is used directly
        // as the finished list.
        Object patchResult = PatchProxy.applyOneRefs(data, countryFragment, LLSelectCountryFragment.class, "7");
        ArrayList<PinyinEntry> items;
        if (patchResult != PatchProxyResult.class) {
            items = (ArrayList<PinyinEntry>) patchResult;
        } else {
            items = new ArrayList<>();
            // A null resource array gives an empty list, which is still sorted and emitted.
            if (data != null) {
                for (String row : data) {
                    PinyinEntry entry = new PinyinEntry();
                    // Rows starting with "#" carry a code before the first space, then the name
                    if (row.startsWith("#")) {
                        // Example: "#12 Name" gives code "12" and name "Name". Coded rows must
                        // contain a space, because with indexOf returning -1, substring(1, -1)
                        // throws.
                        int spaceIndex = row.indexOf(" ");
                        String name = row.substring(spaceIndex + 1);
                        Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                        entry.name = name;
                        String code = row.substring(1, spaceIndex);
                        Intrinsics.checkNotNullExpressionValue(code, "substring(...)");
                        entry.code = code;
                    } else {
                        entry.name = row;
                    }
                    String pinyin = PinyinUtils.toPinyin(entry.name);
                    entry.pinyin = pinyin;
                    Intrinsics.checkNotNull(pinyin);
                    // Only the first pinyin character chooses the section. An empty pinyin string
                    // would make this substring throw.
                    String firstChar = pinyin.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(firstChar, "substring(...)");
                    String letter = SectionAdapter.normalizeSection(firstChar);
                    // The normalised letter becomes the key when it matches the upper-case
                    // pattern. Otherwise the row's raw second character is tested against the
                    // lower-case pattern. Anything else, including one-character rows, is filed
                    // under "#".
                    if (letter != null && LLSelectCountryFragment.upperCasePattern.matches(letter)) {
                        entry.sortKey = SectionAdapter.normalizeSection(letter);
                    } else if (row.length() > 1) {
                        // For coded rows, index 1 is the first character after the leading "#".
                        String secondChar = "" + row.charAt(1);
                        if (LLSelectCountryFragment.lowerCasePattern.matches(secondChar)) {
                            entry.sortKey = "" + row.charAt(1);
                        } else {
                            entry.sortKey = "#";
                        }
                    } else {
                        entry.sortKey = "#";
                    }
                    items.add(entry);
                }
            }
        }
        // Only a patched result can be null here. Parsed lists are always non-null.
        if (items != null) {
            Collections.sort(items, new PinyinEntry.PinyinComparator());
            emitter.onNext(items);
        }
    }
}
