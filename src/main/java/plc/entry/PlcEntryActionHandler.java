/*
 * Handler contract for a PLC entry. It acts on entry data with an optional photo and share info,
 * handles clicks with a boolean outcome, and handles the entry being shown.
 */
package plc.entry;

import android.app.Activity;

import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.functions.Consumer;

import plc.data.PlcEntryData;

import app.share.info.ShareInfo;
import share.ShareRuntimeHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlcEntryActionHandler {

    void onEntryAction(@NotNull PlcEntryData plEntryData, @Nullable QPhoto photo, @Nullable ShareInfo share);

    boolean onEntryClick(@Nullable Activity act, @Nullable ShareRuntimeHolder runtime, @Nullable Consumer<Integer> clickListener);

    /**
     * Argument order differs from onEntryClick: the scene and listener come before the runtime
     * holder.
     */
    void onEntryShow(@Nullable Activity act, @Nullable String entryShowScene, @Nullable Consumer<Integer> clickListener, @Nullable ShareRuntimeHolder runtime);
}
