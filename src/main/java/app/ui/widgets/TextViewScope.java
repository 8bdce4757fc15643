/*
 * Contract for adding TextView children, setting their text gravity and applying typefaces from
 * assets. getContext is declared here, but the TextViewKt builders take their context from the
 * parent instead.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenTextView.kt\ncom/example/written/view/IWrittenTextView\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n1#2:52\n*E\n")
public interface TextViewScope {
    /**
     * assetPath is looked up in the assets of the view's context; nothing is returned, and whether
     * a failure throws depends on the build type.
     */
    void applyTypeface(@NotNull TextView textView, @NotNull String assetPath);

    @NotNull
    TextView bottom(@NotNull TextView textView);

    @NotNull
    TextView center(@NotNull TextView textView);

    @NotNull
    TextView centerHorizontal(@NotNull TextView textView);

    @NotNull
    TextView centerVertical(@NotNull TextView textView);

    @NotNull
    TextView end(@NotNull TextView textView);

    @NotNull
    Context getContext();

    @NotNull
    TextView left(@NotNull TextView textView);

    @NotNull
    TextView right(@NotNull TextView textView);

    @NotNull
    TextView start(@NotNull TextView textView);

    @NotNull
    TextView top(@NotNull TextView textView);

    /**
     * Returns the view already added to the parent; init runs before it is added.
     */
    @NotNull
    TextView addTextViewWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super TextView, Unit> init);

    /**
     * Same as addTextViewWithId with no id.
     */
    @NotNull
    TextView addTextView(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super TextView, Unit> init);
}
