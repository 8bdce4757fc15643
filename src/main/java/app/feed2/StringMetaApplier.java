package app.feed2;

import com.kuaishou.android.model.mix.PhotoMeta;

import com.google.common.base.Function;

/**
 * Hands the stored string to applyShowPos for each PhotoMeta; other arguments throw
 * ClassCastException.
 */
public final class StringMetaApplier implements Function {
    public final String value;

    public StringMetaApplier(String showPos) {
        this.value = showPos;
    }

    // Applies the captured value to the given meta and hands the value back.
    @Override
    public final Object apply(Object obj) {
        String value = this.value;
        FeedUtils.applyShowPos(value, (PhotoMeta) obj);
        return value;
    }
}
