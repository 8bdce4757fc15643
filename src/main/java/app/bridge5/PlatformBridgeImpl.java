/*
 * Answers page calls about night mode, whether an app is installed, and a date chosen in the
 * system date picker. The picker call turns the page's yyyy-MM-dd strings into Calendar values
 * through parse, opens a DatePickerDialog on the given activity, and reports the pick or a cancel
 * through the callback.
 */
package app.bridge5;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.velbeno.utility.SystemUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import bridge.BridgeCallback;
import bridgemodel.DatePickerParams;
import bridgemodel.DatePickerResult;
import env.AppEnvironment;

/**
 * The "platform" namespace's dark mode, installed-app and date picker calls (the rest of the
 * namespace is jsbridge.LegacyBridgeImpl).
 */
public class PlatformBridgeImpl implements PlatformBridge {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @NonNull
    @Override
    public String getNamespace() {
        return PlatformHelper.getNamespace(this);
    }

    @Override
    public boolean isDarkMode() {
        // uiMode packs several flags, and the mask keeps only the night bits, so only an explicit
        // night mode counts as dark.
        int night = AppEnvironment.appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public boolean isAppInstalled(String identifier) {
        return SystemUtil.isAppInstalled(AppEnvironment.appContext, identifier);
    }

    /**
     * The system date picker, opened at the given date (else today) within the given bounds; a
     * cancel is an error.
     */
    @Override
    public void showDatePicker(Activity c, DatePickerParams params, BridgeCallback<DatePickerResult> callback) {
        // A missing params object acts like one with no dates: the picker opens on today with no
        // bounds.
        DatePickerParams p = params != null ? params : new DatePickerParams();
        Calendar date = parse(p.mDate);
        DatePickerDialog dialog = new DatePickerDialog(c, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Calendar months run 0 to 11 here as in the dialog, so month passes through unchanged
            // and month 0 formats as "01".
            picked.set(year, month, day);
            DatePickerResult result = new DatePickerResult();
            result.mDate = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(picked.getTime());
            callback.onSuccess(result);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Each bound is the midnight that starts its parsed day; a malformed bound throws before
        // the dialog is shown.
        if (p.mStartDate != null) {
            dialog.getDatePicker().setMinDate(parse(p.mStartDate).getTimeInMillis());
        }
        if (p.mEndDate != null) {
            dialog.getDatePicker().setMaxDate(parse(p.mEndDate).getTimeInMillis());
        }
        // The date listener runs only on a confirmed pick, so without this a page would get no
        // answer when the user backs out.
        dialog.setOnCancelListener(d -> callback.onError(0, "cancel"));
        dialog.show();
    }

    /** The yyyy-MM-dd date, today for none; a malformed one is refused. */
    private static Calendar parse(String text) {
        Calendar calendar = Calendar.getInstance();
        if (text == null) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text));
        } catch (ParseException e) {
            // A bad date ends the call with this exception, not a callback error.
            throw new IllegalArgumentException("date is not " + DATE_FORMAT + ": " + text);
        }
        return calendar;
    }
}
