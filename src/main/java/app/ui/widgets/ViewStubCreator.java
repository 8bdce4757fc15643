/*
 * Declares how ViewStub placeholders are made and attached to a parent ViewGroup, taking an
 * optional id, layout params and a callback that runs on the new stub.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ViewStubCreator {
    /**
     * A null num leaves the stub without an id.
     */
    @NotNull
    ViewStub addViewStubWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ViewStub, Unit> function1);

    @NotNull
    Context getContext();

    @NotNull
    ViewStub createViewStub(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ViewStub, Unit> function1);
}
