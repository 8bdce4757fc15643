package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every interface method here forwards to a static helper, with this as the first argument.
 * Behaviour changes belong in the helper classes; subclasses only supply createRootView.
 */
public abstract class BaseViewBuilder implements LinearLayoutScope, FrameLayoutCreator, RelativeLayoutScope, ConstraintLayoutCreator, ViewGroupCreator, ViewStubCreator, EditTextCreator, TextViewScope, ImageViewCreator, ImageButtonCreator, RecyclerViewScope, ButtonCreator, WrittenView {
    @NotNull
    public final Context context;
    /**
     * Built from a RootViewSupplier over this. Read it through getRootView.
     */
    @NotNull
    public final Lazy rootView;



    /**
     * Reached only through RootViewSupplier, never called directly by this class. Supplies the
     * root view when no patch does.
     */
    @NotNull
    public abstract View createRootView();

    @NotNull
    public final View getRootView() {
        // Robust hot-patch hook: a patch may supply the result instead of the original code
        Object object = PatchProxy.apply(this, BaseViewBuilder.class, "1");
        // PatchProxyResult.class means no patch. Any other result is returned as the root view,
        // and rootView is not read.
        if (object != PatchProxyResult.class) {
            return (View) object;
        }
        return (View)rootView.getValue();
    }

    @Override
    @NotNull
    public Context getContext() {
        // Returns the constructor's context. The ImageView helpers take their context from the
        // parent ViewGroup instead.
        return this.context;
    }

    public BaseViewBuilder(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // context is assigned before rootView is built from the supplier.
        this.context = context;
        // Hands this to the supplier before any subclass constructor has run. The constructor
        // itself never calls createRootView.
        this.rootView = LazyKt.lazy(new RootViewSupplier(this));
    }

    @Override
    public View addView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super View, Unit> function1) {
        return WrittenViewExtKt.addView(this, viewGroup, layoutParams, function1);
    }

    @Override
    public RecyclerView newRecyclerView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super RecyclerView, Unit> function1) {
        return RecyclerViewKt.addRecyclerView(this, viewGroup, layoutParams, function1);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginEnd(ViewGroup.MarginLayoutParams margin, int n) {
        return WrittenViewExtKt.setMarginEnd(this, margin, n);
    }

    @Override
    public int ptToPx(View view, float f) {
        return WrittenViewExtKt.ptToPx(this, view, f);
    }

    @Override
    public void setOnClick(View view, Function1<? super View, Unit> function1) {
        WrittenViewExtKt.setOnClick(this, view, function1);
    }

    @Override
    public ColorStateList getColorStateList(View view, int n) {
        return WrittenViewExtKt.getColorStateList(this, view, n);
    }

    @Override
    public TextView addTextViewWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super TextView, Unit> function1) {
        return TextViewKt.addTextViewWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public LinearLayout addLinearLayout(ViewGroup viewGroup, int n, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> function1) {
        return LinearLayoutKt.addLinearLayout(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public int spToPx(View view, float f) {
        return WrittenViewExtKt.spToPx(this, view, f);
    }

    @Override
    public TextView addTextView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super TextView, Unit> function1) {
        return TextViewKt.addTextView(this, viewGroup, layoutParams, function1);
    }

    @Override
    public RelativeLayout createRelativeLayout(Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> function1) {
        return RelativeLayoutKt.createRelativeLayout(this, n, layoutParams, function1);
    }

    /**
     * Named create here but reaches the add helper and takes a parent. createButton,
     * createImageButton and createViewStub follow the same pattern.
     */
    @Override
    public EditText createEditText(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> function1) {
        return EditTextDslKt.addEditText(this, viewGroup, layoutParams, function1);
    }

    @Override
    public LinearLayout newLinearLayout(int n, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> function1) {
        return LinearLayoutKt.newLinearLayout(this, n, layoutParams, function1);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setHeightDp(T layoutParams, float f) {
        return (T) WrittenViewExtKt.setHeightDp(this, layoutParams, f);
    }

    @Override
    public int getStyledColor(View view, int[] nArray, int n, int n2) {
        return WrittenViewExtKt.getStyledColor(this, view, nArray, n, n2);
    }

    @Override
    public Button addButtonWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> function1) {
        return ButtonDslKt.addButtonWithId(this, viewGroup, n, layoutParams, function1);
    }

    /**
     * The reflective checked exceptions from the helper propagate unchanged, so callers must catch
     * or declare them. The same holds for createViewGroup, createViewGroupWithId and addViewGroup.
     */
    @Override
    public <VG extends ViewGroup> VG addViewGroupWithId(ViewGroup viewGroup, Integer n, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.addViewGroupWithId(this, viewGroup, n, clazz, layoutParams, function1);
    }

    @Override
    public Drawable getStyledDrawable(View view, int[] nArray, int n) {
        return WrittenViewExtKt.getStyledDrawable(this, view, nArray, n);
    }

    @Override
    public ViewGroup.LayoutParams setHeight(ViewGroup.LayoutParams layoutParams, int n) {
        return WrittenViewExtKt.setHeight(this, layoutParams, n);
    }

    @Override
    public ViewStub createViewStub(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> function1) {
        return ViewStubDslKt.addViewStub(this, viewGroup, layoutParams, function1);
    }

    /**
     * The Of suffix alone selects newMatchParams. configureParams, without it, reaches
     * newWrapParams.
     */
    @Override
    public LinearLayout.LayoutParams configureParamsOf(LinearLayout linearLayout, Function1<? super LinearLayout.LayoutParams, Unit> function1) {
        return LinearLayoutKt.newMatchParams(this, linearLayout, function1);
    }

    @Override
    public ViewGroup.LayoutParams setWidth(ViewGroup.LayoutParams layoutParams, int n) {
        return WrittenViewExtKt.setWidth(this, layoutParams, n);
    }

    @Override
    public ConstraintLayout.LayoutParams matchParentLayoutParams(ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> function1) {
        return ConstraintLayoutDslKt.matchParentLayoutParams(this, constraintLayout, function1);
    }

    @Override
    public FrameLayout.LayoutParams matchParentLayoutParams(FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> function1) {
        return FrameLayoutDslKt.matchParentLayoutParams(this, frameLayout, function1);
    }

    @Override
    public <VG extends ViewGroup> VG createViewGroup(Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.createViewGroup(this, clazz, layoutParams, function1);
    }

    @Override
    public <VG extends ViewGroup> VG createViewGroupWithId(Integer n, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.createViewGroupWithId(this, n, clazz, layoutParams, function1);
    }

    @Override
    public FrameLayout.LayoutParams centerVertical(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.centerVertical(this, layoutParams);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentLeft(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentLeft(this, layoutParams);
    }

    @Override
    public TextView end(TextView textView) {
        return TextViewKt.end(this, textView);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T matchHeight(T layoutParams) {
        return (T) WrittenViewExtKt.matchHeight(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams bottom(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.bottom(this, layoutParams);
    }

    @Override
    public String getStringRes(View view, int n) {
        return WrittenViewExtKt.getStringRes(this, view, n);
    }

    @Override
    public TextView center(TextView textView) {
        return TextViewKt.center(this, textView);
    }

    @Override
    public ConstraintLayout addConstraintLayoutWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        return ConstraintLayoutDslKt.addConstraintLayoutWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public LinearLayout addLinearLayoutWithId(ViewGroup viewGroup, Integer n, int n2, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> function1) {
        return LinearLayoutKt.addLinearLayoutWithId(this, viewGroup, n, n2, layoutParams, function1);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentBottom(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentBottom(this, layoutParams);
    }

    @Override
    public View gone(View view) {
        return WrittenViewExtKt.gone(this, view);
    }

    @Override
    public View invisible(View view) {
        return WrittenViewExtKt.invisible(this, view);
    }

    @Override
    public FrameLayout createFrameLayout(ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        return FrameLayoutDslKt.createFrameLayout(this, layoutParams, function1);
    }

    @Override
    public ViewStub addViewStubWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> function1) {
        return ViewStubDslKt.addViewStubWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public FrameLayout.LayoutParams alignLeft(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignLeft(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams configureParams(LinearLayout linearLayout, Function1<? super LinearLayout.LayoutParams, Unit> function1) {
        return LinearLayoutKt.newWrapParams(this, linearLayout, function1);
    }

    @Override
    public LinearLayout.LayoutParams center(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.center(this, layoutParams);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginTop(ViewGroup.MarginLayoutParams margin, int n) {
        return WrittenViewExtKt.setMarginTop(this, margin, n);
    }

    @Override
    public TextView start(TextView textView) {
        return TextViewKt.start(this, textView);
    }

    @Override
    public ConstraintLayout createConstraintLayout(ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        return ConstraintLayoutDslKt.createConstraintLayout(this, layoutParams, function1);
    }

    @Override
    public ImageButton addImageButtonWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> function1) {
        return ImageButtonDslKt.addImageButtonWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public LinearLayout.LayoutParams start(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.start(this, layoutParams);
    }

    /**
     * The names swap across the delegation. addRecyclerViewWithId reaches createRecyclerView,
     * while newRecyclerView reaches addRecyclerView.
     */
    @Override
    public RecyclerView addRecyclerViewWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super RecyclerView, Unit> function1) {
        return RecyclerViewKt.createRecyclerView(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public LinearLayout createLinearLayout(Integer n, int n2, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> function1) {
        return LinearLayoutKt.createLinearLayout(this, n, n2, layoutParams, function1);
    }

    @Override
    public int getDimenPx(View view, int n) {
        return WrittenViewExtKt.getDimenPx(this, view, n);
    }

    @Override
    public RelativeLayout.LayoutParams centerInParent(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.centerInParent(this, layoutParams);
    }

    @Override
    public void applyTypeface(TextView textView, String string) {
        TextViewKt.applyTypeface(this, textView, string);
    }

    @Override
    public RelativeLayout newRelativeLayout(ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> function1) {
        return RelativeLayoutKt.newRelativeLayout(this, layoutParams, function1);
    }

    @Override
    public LinearLayout.LayoutParams right(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.right(this, layoutParams);
    }

    @Override
    public TextView centerHorizontal(TextView textView) {
        return TextViewKt.centerHorizontal(this, textView);
    }

    /**
     * Reaches newWrapParams. configureParamsOf on RelativeLayout is the variant that reaches
     * newMatchParams.
     */
    @Override
    public RelativeLayout.LayoutParams configureParams(RelativeLayout relativeLayout, Function1<? super RelativeLayout.LayoutParams, Unit> function1) {
        return RelativeLayoutKt.newWrapParams(this, relativeLayout, function1);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setWidthDp(T layoutParams, float f) {
        return (T) WrittenViewExtKt.setWidthDp(this, layoutParams, f);
    }

    @Override
    public LinearLayout.LayoutParams setWeight(LinearLayout.LayoutParams layoutParams, float f) {
        return LinearLayoutKt.setWeight(this, layoutParams, f);
    }

    @Override
    public FrameLayout addFrameLayoutWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        return FrameLayoutDslKt.addFrameLayoutWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public ImageButton createImageButton(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> function1) {
        return ImageButtonDslKt.addImageButton(this, viewGroup, layoutParams, function1);
    }

    @Override
    public LinearLayout.LayoutParams top(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.top(this, layoutParams);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMargins(ViewGroup.MarginLayoutParams margin, int n, int n2, int n3, int n4) {
        return WrittenViewExtKt.setMargins(this, margin, n, n2, n3, n4);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentRight(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentRight(this, layoutParams);
    }

    @Override
    public FrameLayout createFrameLayoutWithId(Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        return FrameLayoutDslKt.createFrameLayoutWithId(this, n, layoutParams, function1);
    }

    @Override
    public FrameLayout.LayoutParams alignTop(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignTop(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams end(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.end(this, layoutParams);
    }

    @Override
    public <VG extends ViewGroup> VG addViewGroup(ViewGroup viewGroup, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.addViewGroup(this, viewGroup, clazz, layoutParams, function1);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T wrapHeight(T layoutParams) {
        return (T) WrittenViewExtKt.wrapHeight(this, layoutParams);
    }

    @Override
    public View addViewWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super View, Unit> function1) {
        return WrittenViewExtKt.createView(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public ConstraintLayout.LayoutParams wrapContentLayoutParams(ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> function1) {
        return ConstraintLayoutDslKt.wrapContentLayoutParams(this, constraintLayout, function1);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T wrapWidth(T layoutParams) {
        return (T) WrittenViewExtKt.wrapWidth(this, layoutParams);
    }

    @Override
    public View show(View view) {
        return WrittenViewExtKt.show(this, view);
    }

    @Override
    public int getColor(View view, int n) {
        return WrittenViewExtKt.getColor(this, view, n);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginBottom(ViewGroup.MarginLayoutParams margin, int n) {
        return WrittenViewExtKt.setMarginBottom(this, margin, n);
    }

    @Override
    public EditText addEditTextWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> function1) {
        return EditTextDslKt.addEditTextWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public RelativeLayout addRelativeLayoutWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> function1) {
        return RelativeLayoutKt.addRelativeLayoutWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public TextView top(TextView textView) {
        return TextViewKt.top(this, textView);
    }

    @Override
    public FrameLayout.LayoutParams alignEnd(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignEnd(this, layoutParams);
    }

    @Override
    public RelativeLayout.LayoutParams centerVertical(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.centerVertical(this, layoutParams);
    }

    @Override
    public TextView left(TextView textView) {
        return TextViewKt.left(this, textView);
    }

    @Override
    public FrameLayout.LayoutParams alignRight(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignRight(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams centerVertical(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.centerVertical(this, layoutParams);
    }

    @Override
    public FrameLayout.LayoutParams alignBottom(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignBottom(this, layoutParams);
    }

    @Override
    public ConstraintLayout addConstraintLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        return ConstraintLayoutDslKt.addConstraintLayout(this, viewGroup, layoutParams, function1);
    }

    @Override
    public Drawable getDrawable(View view, int n) {
        return WrittenViewExtKt.getDrawable(this, view, n);
    }

    @Override
    public FrameLayout addFrameLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        return FrameLayoutDslKt.addFrameLayout(this, viewGroup, layoutParams, function1);
    }

    @Override
    public FrameLayout.LayoutParams alignStart(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignStart(this, layoutParams);
    }

    @Override
    public Button createButton(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> function1) {
        return ButtonDslKt.addButton(this, viewGroup, layoutParams, function1);
    }

    @Override
    public int dpToPx(View view, float f) {
        return WrittenViewExtKt.dpToPx(this, view, f);
    }

    /**
     * The Of suffix alone selects newMatchParams over newWrapParams.
     */
    @Override
    public RelativeLayout.LayoutParams configureParamsOf(RelativeLayout relativeLayout, Function1<? super RelativeLayout.LayoutParams, Unit> function1) {
        return RelativeLayoutKt.newMatchParams(this, relativeLayout, function1);
    }

    @Override
    public FrameLayout.LayoutParams center(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.center(this, layoutParams);
    }

    @Override
    public FrameLayout.LayoutParams centerHorizontal(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.centerHorizontal(this, layoutParams);
    }

    @Override
    public TextView centerVertical(TextView textView) {
        return TextViewKt.centerVertical(this, textView);
    }

    @Override
    public RelativeLayout.LayoutParams centerHorizontal(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.centerHorizontal(this, layoutParams);
    }

    @Override
    public TextView right(TextView textView) {
        return TextViewKt.right(this, textView);
    }

    @Override
    public TextView bottom(TextView textView) {
        return TextViewKt.bottom(this, textView);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentTop(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentTop(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams centerHorizontal(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.centerHorizontal(this, layoutParams);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T configure(T layoutParams, Function1<? super T, Unit> function1) {
        return (T) WrittenViewExtKt.configure(this, layoutParams, function1);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setHeightRes(T layoutParams, int n) {
        return (T) WrittenViewExtKt.setHeightRes(this, layoutParams, n);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setWidthRes(T layoutParams, int n) {
        return (T) WrittenViewExtKt.setWidthRes(this, layoutParams, n);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginStart(ViewGroup.MarginLayoutParams margin, int n) {
        return WrittenViewExtKt.setMarginStart(this, margin, n);
    }

    @Override
    public FrameLayout.LayoutParams wrapContentLayoutParams(FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> function1) {
        return FrameLayoutDslKt.wrapContentLayoutParams(this, frameLayout, function1);
    }

    /**
     * Goes back through createImageViewWithId on this with a null id. An override of that method
     * therefore changes this one too.
     */
    @Override
    public ImageView createImageView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ImageView, Unit> function1) {
        return ImageViewKt.createImageView(this, viewGroup, layoutParams, function1);
    }

    /**
     * Creates an AppCompatImageView with the parent's context. It runs the callback, applies a
     * non-null id, and only then adds the view to viewGroup.
     */
    @Override
    public ImageView createImageViewWithId(ViewGroup viewGroup, Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super ImageView, Unit> function1) {
        return ImageViewKt.createImageViewWithId(this, viewGroup, n, layoutParams, function1);
    }

    @Override
    public ViewGroup.LayoutParams matchWidth(ViewGroup.LayoutParams layoutParams) {
        return WrittenViewExtKt.matchWidth(this, layoutParams);
    }

    @Override
    public RelativeLayout addRelativeLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> function1) {
        return RelativeLayoutKt.addRelativeLayout(this, viewGroup, layoutParams, function1);
    }

    @Override
    public ConstraintLayout createConstraintLayoutWithId(Integer n, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        return ConstraintLayoutDslKt.createConstraintLayoutWithId(this, n, layoutParams, function1);
    }

    @Override
    public LinearLayout.LayoutParams left(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.left(this, layoutParams);
    }
}
