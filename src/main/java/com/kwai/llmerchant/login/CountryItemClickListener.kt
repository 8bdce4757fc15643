/*
 * Handles a tap in the country list by storing the tapped entry's dialing code in the view model's
 * countryCode and then leaving the country page.
 */
package com.kwai.llmerchant.login

import android.view.View
import android.widget.AdapterView
import app.login2.PinyinEntry

class CountryItemClickListener(private val fragment: LLSelectCountryFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val entry = fragment.countryAdapter?.getItem(position) as PinyinEntry
            // The code is the text after the "+"
            val initIndex = entry.getDisplayText().indexOf("+", 0, false)
            // For a display text such as "China +86" this stores "86"; with no plus sign, indexOf
            // gives -1 and substring(0) stores the whole text.
            fragment.viewModel?.countryCode?.value = entry.getDisplayText().substring(initIndex + 1)

            LLSelectCountryFragment.companion.exitCountryPage(fragment.activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
