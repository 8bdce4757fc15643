/*
 * Static helpers for editor views: a reflective check of an activity's windowing mode, and hint
 * shortening that trims a TextView's hint to its measured width with a trailing "...". Every
 * public method first offers its call to PatchProxy and returns the patched result when one is
 * supplied. applyHintEllipsis guards against a null view and passes zero extra padding to
 * setEllipsizedHint; both methods swallow exceptions, so a failure leaves the hint as it was.
 */
package app.editor.listener;

import android.app.Activity;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import rom.RomUtils;

import java.lang.reflect.Method;

public class EditorViewUtils {
    public static boolean isFreeformWindow(Activity activity) {
        // Any value other than the PatchProxyResult.class sentinel is a replacement result and is
        // returned as is; the sentinel means the body below runs.
        Object result = PatchProxy.applyOneRefs(activity, null, EditorViewUtils.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Returns false below API 29, or on a ROM other than MIUI.
        if (sdk < Build.VERSION_CODES.Q || !RomUtils.isMiui()) {
            return false;
        }
        try {
            Method method = activity.getClass().getMethod("getWindowingMode");
            method.setAccessible(true);
            // True only when the public getWindowingMode method exists and returns 5; a missing
            // method, a null result or any invocation failure lands in the catch and yields false.
            return ((Integer) method.invoke(activity)) == 5;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void applyHintEllipsis(TextView text) {
        if (PatchProxy.applyVoidOneRefs(text, null, EditorViewUtils.class, "1")) {
            return;
        }
        if (PatchProxy.applyVoidObjectInt(EditorViewUtils.class, "2", null, text, 0)) {
            return;
        }
        try {
            // A null view returns here before getHint could throw; an empty or null hint is then
            // left untouched by the check below.
            if (PatchProxy.applyVoidObjectInt(EditorViewUtils.class, "3", null, text, 0) || text == null) {
                return;
            }
            CharSequence hint = text.getHint();
            if (!TextUtils.isEmpty(hint)) {
                setEllipsizedHint(text, hint, 0);
            }
        } catch (Exception unused) {
        }
    }

    public static void setEllipsizedHint(TextView textView, CharSequence charSequence, int extraPadding) {
        if (PatchProxy.applyVoidObjectObjectInt(EditorViewUtils.class, "4", null, textView, charSequence, extraPadding)) {
            return;
        }
        try {
            TextPaint paint = textView.getPaint();
            // The hint is flattened to a plain String, so any styling spans on the original hint
            // are gone once it is set back.
            String hintText = charSequence.toString();
            float measureText = paint.measureText(hintText);
            // Available width is the measured width minus both horizontal paddings minus one
            // pixel, then minus extraPadding; before layout the measured width is 0, so the width
            // is negative and every hint longer than 8 characters is shortened.
            int paddingRight = ((textView.getMeasuredWidth() - textView.getPaddingLeft()) - textView.getPaddingRight()) - 1;
            int availableWidth = paddingRight - extraPadding;
            float maxWidth = availableWidth;
            // Hints of 8 characters or fewer are always set whole, even when they overflow the
            // available width.
            if (measureText <= maxWidth || hintText.length() <= 8) {
                textView.setHint(hintText);
                return;
            }
            // Find the longest prefix that still fits together with the ellipsis
            int end = 9;
            // The loop stops at the first prefix length whose text plus ellipsis is too wide, or
            // at the full length, so end - 1 is the last length that fit. Example: in a
            // 20-character hint where prefixes up to 12 characters plus "..." fit, end reaches 13
            // and 12 characters are kept. If even 9 characters do not fit, end stays 9 and 8
            // characters are kept regardless of width.
            while (end < hintText.length() && paint.measureText(hintText.substring(0, end) + "...") <= maxWidth) {
                end++;
            }
            int cut = end - 1;
            textView.setHint(hintText.substring(0, cut) + "...");
        } catch (Exception unused) {
        }
    }
}
