/*
 * URL span that also carries a free-form tag string, set after the URL is handed to URLSpan.
 */
package ui.search;

import android.text.style.URLSpan;

import com.kwai.robust.PatchProxy;

public class TagUrlSpan extends URLSpan {
    public String tag;

    public TagUrlSpan(String url, String tag) {
        super(url);
        if (PatchProxy.applyVoidTwoRefs(url, tag, this, TagUrlSpan.class, "1")) {
            return;
        }

        this.tag = tag;
    }
}
