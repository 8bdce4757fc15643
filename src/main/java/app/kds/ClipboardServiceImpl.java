/*
 * Answers a value lookup from the system clipboard. The path, country, language and package
 * arguments are ignored, and only the first clip item's text counts.
 */
package app.kds;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import app.dependencies.ValueResolver;
import env.AppEnvironment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The clipboard for KDS pages: the text on the primary clip, or defaultValue when it holds none.
 */
public final class ClipboardServiceImpl implements ValueResolver {

    @Nullable
    @Override
    public String resolveValue(@NotNull String defaultValue, @Nullable String path, @Nullable String countryCode,
            @Nullable String language, @Nullable List<String> appPackages) {
        // The service is taken from the application context, not from a page.
        ClipboardManager clipboard =
                (ClipboardManager) AppEnvironment.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Falls back to defaultValue when there is no service, no primary clip, no items, or a
        // first item without text, such as an item that holds only a URI.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return defaultValue;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
