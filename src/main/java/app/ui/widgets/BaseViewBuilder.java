/*
 * Base for classes that assemble an Android view tree in code: a subclass implements
 * createRootView, and the class supplies view-creation and layout-param helpers from its many
 * interfaces. Each override except getContext forwards to a static helper class, passing this
 * builder first so the helper can call back into it, as ImageViewKt.createImageView does through
 * createImageViewWithId. The root view is built lazily: getRootView reads the rootView Lazy, whose
 * RootViewSupplier calls createRootView on first access. getRootView and the supplier each first
 * let PatchProxy return a patched result.
 */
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

public abstract class BaseViewBuilder implements LinearLayoutScope, FrameLayoutCreator, RelativeLayoutScope, ConstraintLayoutCreator, ViewGroupCreator, ViewStubCreator, EditTextCreator, TextViewScope, ImageViewCreator, ImageButtonCreator, RecyclerViewScope, ButtonCreator, WrittenView {
    /**
     * Checked non-null in the constructor and returned by getContext, which fulfils the getContext
     * that ImageViewCreator declares.
     */
    @NotNull
    public final Context context;
    /**
     * Created in the constructor with a RootViewSupplier, so createRootView runs on the first
     * getValue rather than during construction. Kotlin's default lazy mode synchronizes that first
     * initialization, so later reads return the same View; if createRootView throws, nothing is
     * cached and the next read runs it again.
     */
    @NotNull
    public final Lazy rootView;



    /**
     * Subclasses build and return the top of their view tree here. In this code it is called from
     * RootViewSupplier on the unpatched path, and its first successful result is cached, so it can
     * read subclass fields set in the subclass constructor as long as that constructor does not
     * call getRootView before setting them.
     */
    @NotNull
    public abstract View createRootView();

    @NotNull
    public final View getRootView() {
        // Robust hot-patch hook: a patch may supply the result instead of the original code
        Object patchResult = PatchProxy.apply(this, BaseViewBuilder.class, "1");
        // PatchProxyResult.class is the no-patch sentinel; any other value is cast to View and
        // returned, and rootView is not read at all.
        if (patchResult != PatchProxyResult.class) {
            return (View) patchResult;
        }
        // The first call runs RootViewSupplier.invoke, which has its own patch check before
        // createRootView; later calls return the cached View.
        return (View)rootView.getValue();
    }

    @Override
    @NotNull
    public Context getContext() {
        return this.context;
    }

    /**
     * Builds nothing yet: it only stores the context and prepares the Lazy, and a null context
     * fails the Kotlin check before any field is set.
     */
    public BaseViewBuilder(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The supplier just keeps this reference for now; passing this out of the constructor does
        // not run createRootView, which waits for the first getRootView.
        this.rootView = LazyKt.lazy(new RootViewSupplier(this));
    }

    /**
     * Like the other forwarding overrides, passes this builder to the helper with the arguments
     * unchanged; init is the caller's configuration block for the new view, and the helper decides
     * when it runs.
     */
    @Override
    public View addView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super View, Unit> init) {
        return WrittenViewExtKt.addView(this, viewGroup, layoutParams, init);
    }

    /**
     * Despite the new prefix it takes a parent ViewGroup and reaches addRecyclerView, while
     * addRecyclerViewWithId reaches createRecyclerView; keep this pairing in mind when renaming
     * either side.
     */
    @Override
    public RecyclerView newRecyclerView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super RecyclerView, Unit> init) {
        return RecyclerViewKt.addRecyclerView(this, viewGroup, layoutParams, init);
    }

    /**
     * The result is typed only as MarginLayoutParams, as for setMarginTop, setMarginBottom,
     * setMarginStart and setMargins, so going on to a FrameLayout.LayoutParams or
     * LinearLayout.LayoutParams helper such as center needs a cast.
     */
    @Override
    public ViewGroup.MarginLayoutParams setMarginEnd(ViewGroup.MarginLayoutParams margin, int marginPx) {
        return WrittenViewExtKt.setMarginEnd(this, margin, marginPx);
    }

    /**
     * Like spToPx and dpToPx it takes a View as well as the value and returns an int, so callers
     * receive whole pixels rather than a float.
     */
    @Override
    public int ptToPx(View view, float value) {
        return WrittenViewExtKt.ptToPx(this, view, value);
    }

    /**
     * Returns void, as does applyTypeface, so unlike most helpers here it cannot be chained.
     */
    @Override
    public void setOnClick(View view, Function1<? super View, Unit> init) {
        WrittenViewExtKt.setOnClick(this, view, init);
    }

    /**
     * The resource lookups here (getColor, getColorStateList, getDrawable, getDimenPx,
     * getStringRes) take a View alongside the resource id rather than using the builder's context
     * field.
     */
    @Override
    public ColorStateList getColorStateList(View view, int colorRes) {
        return WrittenViewExtKt.getColorStateList(this, view, colorRes);
    }

    /**
     * The id is a boxed Integer so callers may pass null; in ImageViewKt.createImageViewWithId a
     * null id skips setId, and each other WithId helper handles the id in its own class.
     */
    @Override
    public TextView addTextViewWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super TextView, Unit> init) {
        return TextViewKt.addTextViewWithId(this, viewGroup, id, layoutParams, init);
    }

    /**
     * orientation is passed through unchanged as a plain int; LinearLayout defines HORIZONTAL as 0
     * and VERTICAL as 1.
     */
    @Override
    public LinearLayout addLinearLayout(ViewGroup viewGroup, int orientation, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> init) {
        return LinearLayoutKt.addLinearLayout(this, viewGroup, orientation, layoutParams, init);
    }

    @Override
    public int spToPx(View view, float value) {
        return WrittenViewExtKt.spToPx(this, view, value);
    }

    @Override
    public TextView addTextView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super TextView, Unit> init) {
        return TextViewKt.addTextView(this, viewGroup, layoutParams, init);
    }

    /**
     * Takes no parent ViewGroup, unlike addRelativeLayout and addRelativeLayoutWithId; the create
     * and new layout methods of this shape suit a view with no container to pass, such as a root
     * returned from createRootView.
     */
    @Override
    public RelativeLayout createRelativeLayout(Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> init) {
        return RelativeLayoutKt.createRelativeLayout(this, id, layoutParams, init);
    }

    /**
     * Despite the create prefix it takes a parent and reaches addEditText; createButton,
     * createImageButton and createViewStub likewise reach the add helpers of their classes.
     */
    @Override
    public EditText createEditText(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> init) {
        return EditTextDslKt.addEditText(this, viewGroup, layoutParams, init);
    }

    @Override
    public LinearLayout newLinearLayout(int orientation, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> init) {
        return LinearLayoutKt.newLinearLayout(this, orientation, layoutParams, init);
    }

    /**
     * The (T) cast is unchecked and erased, so it only restores the caller's static type: passing
     * FrameLayout.LayoutParams gives back FrameLayout.LayoutParams, ready for
     * center(FrameLayout.LayoutParams). setWidthDp, setHeightRes, setWidthRes, matchHeight,
     * wrapHeight, wrapWidth and configure use the same cast; a mismatched runtime type would only
     * fail where the caller uses the result.
     */
    @Override
    public <T extends ViewGroup.LayoutParams> T setHeightDp(T layoutParams, float dp) {
        return (T) WrittenViewExtKt.setHeightDp(this, layoutParams, dp);
    }

    /**
     * attrs, index and defaultColor go through unchanged; getStyledDrawable takes the same attrs
     * and index but has no default argument.
     */
    @Override
    public int getStyledColor(View view, int[] attrs, int index, int defaultColor) {
        return WrittenViewExtKt.getStyledColor(this, view, attrs, index, defaultColor);
    }

    @Override
    public Button addButtonWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> init) {
        return ButtonDslKt.addButtonWithId(this, viewGroup, id, layoutParams, init);
    }

    /**
     * The throws clause lists the checked exceptions of reflective construction, so callers must
     * catch or declare them; clazz fixes the concrete ViewGroup type returned as VG. addViewGroup,
     * createViewGroup and createViewGroupWithId declare the same four.
     */
    @Override
    public <VG extends ViewGroup> VG addViewGroupWithId(ViewGroup viewGroup, Integer id, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> init) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.addViewGroupWithId(this, viewGroup, id, clazz, layoutParams, init);
    }

    @Override
    public Drawable getStyledDrawable(View view, int[] attrs, int index) {
        return WrittenViewExtKt.getStyledDrawable(this, view, attrs, index);
    }

    /**
     * Not generic, unlike setHeightDp: the result is plain ViewGroup.LayoutParams, so typed params
     * need a cast afterwards; setWidth and matchWidth are declared the same way.
     */
    @Override
    public ViewGroup.LayoutParams setHeight(ViewGroup.LayoutParams layoutParams, int height) {
        return WrittenViewExtKt.setHeight(this, layoutParams, height);
    }

    @Override
    public ViewStub createViewStub(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> init) {
        return ViewStubDslKt.addViewStub(this, viewGroup, layoutParams, init);
    }

    /**
     * Overloaded with a RelativeLayout version; both configureParamsOf methods reach
     * newMatchParams helpers and both configureParams methods reach newWrapParams, so mixing up
     * the two names switches which helper builds the params.
     */
    @Override
    public LinearLayout.LayoutParams configureParamsOf(LinearLayout linearLayout, Function1<? super LinearLayout.LayoutParams, Unit> init) {
        return LinearLayoutKt.newMatchParams(this, linearLayout, init);
    }

    @Override
    public ViewGroup.LayoutParams setWidth(ViewGroup.LayoutParams layoutParams, int width) {
        return WrittenViewExtKt.setWidth(this, layoutParams, width);
    }

    /**
     * Java chooses between this and the FrameLayout overload by the parent's compile-time type,
     * sending the call to ConstraintLayoutDslKt or FrameLayoutDslKt; wrapContentLayoutParams has
     * the same pair. A parent held as a plain ViewGroup matches neither and needs a cast.
     */
    @Override
    public ConstraintLayout.LayoutParams matchParentLayoutParams(ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> init) {
        return ConstraintLayoutDslKt.matchParentLayoutParams(this, constraintLayout, init);
    }

    @Override
    public FrameLayout.LayoutParams matchParentLayoutParams(FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> init) {
        return FrameLayoutDslKt.matchParentLayoutParams(this, frameLayout, init);
    }

    @Override
    public <VG extends ViewGroup> VG createViewGroup(Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> init) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.createViewGroup(this, clazz, layoutParams, init);
    }

    @Override
    public <VG extends ViewGroup> VG createViewGroupWithId(Integer id, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> init) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.createViewGroupWithId(this, id, clazz, layoutParams, init);
    }

    /**
     * One of four centerVertical overloads, taking FrameLayout, RelativeLayout or LinearLayout
     * params or a TextView; the compile-time argument type picks the helper class, so params held
     * as ViewGroup.LayoutParams match none and must be cast first. centerHorizontal has the same
     * four.
     */
    @Override
    public FrameLayout.LayoutParams centerVertical(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.centerVertical(this, layoutParams);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentLeft(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentLeft(this, layoutParams);
    }

    /**
     * The TextView overloads of start, end, left, right, top, bottom, center, centerHorizontal and
     * centerVertical reach TextViewKt and return the TextView, while the LinearLayout.LayoutParams
     * overloads of the same names reach LinearLayoutKt and return the params.
     */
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
    public String getStringRes(View view, int stringRes) {
        return WrittenViewExtKt.getStringRes(this, view, stringRes);
    }

    @Override
    public TextView center(TextView textView) {
        return TextViewKt.center(this, textView);
    }

    @Override
    public ConstraintLayout addConstraintLayoutWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> init) {
        return ConstraintLayoutDslKt.addConstraintLayoutWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public LinearLayout addLinearLayoutWithId(ViewGroup viewGroup, Integer id, int orientation, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> init) {
        return LinearLayoutKt.addLinearLayoutWithId(this, viewGroup, id, orientation, layoutParams, init);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentBottom(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentBottom(this, layoutParams);
    }

    /**
     * Returns View, as do invisible and show, so chaining from a TextView or ImageView loses the
     * subtype and needs a cast before type-specific calls.
     */
    @Override
    public View gone(View view) {
        return WrittenViewExtKt.gone(this, view);
    }

    @Override
    public View invisible(View view) {
        return WrittenViewExtKt.invisible(this, view);
    }

    @Override
    public FrameLayout createFrameLayout(ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> init) {
        return FrameLayoutDslKt.createFrameLayout(this, layoutParams, init);
    }

    @Override
    public ViewStub addViewStubWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> init) {
        return ViewStubDslKt.addViewStubWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public FrameLayout.LayoutParams alignLeft(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignLeft(this, layoutParams);
    }

    @Override
    public LinearLayout.LayoutParams configureParams(LinearLayout linearLayout, Function1<? super LinearLayout.LayoutParams, Unit> init) {
        return LinearLayoutKt.newWrapParams(this, linearLayout, init);
    }

    @Override
    public LinearLayout.LayoutParams center(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.center(this, layoutParams);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginTop(ViewGroup.MarginLayoutParams margin, int marginPx) {
        return WrittenViewExtKt.setMarginTop(this, margin, marginPx);
    }

    @Override
    public TextView start(TextView textView) {
        return TextViewKt.start(this, textView);
    }

    @Override
    public ConstraintLayout createConstraintLayout(ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> init) {
        return ConstraintLayoutDslKt.createConstraintLayout(this, layoutParams, init);
    }

    @Override
    public ImageButton addImageButtonWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> init) {
        return ImageButtonDslKt.addImageButtonWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public LinearLayout.LayoutParams start(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.start(this, layoutParams);
    }

    @Override
    public RecyclerView addRecyclerViewWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super RecyclerView, Unit> init) {
        return RecyclerViewKt.createRecyclerView(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public LinearLayout createLinearLayout(Integer id, int orientation, ViewGroup.LayoutParams layoutParams, Function1<? super LinearLayout, Unit> init) {
        return LinearLayoutKt.createLinearLayout(this, id, orientation, layoutParams, init);
    }

    @Override
    public int getDimenPx(View view, int dimenRes) {
        return WrittenViewExtKt.getDimenPx(this, view, dimenRes);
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
    public RelativeLayout newRelativeLayout(ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> init) {
        return RelativeLayoutKt.newRelativeLayout(this, layoutParams, init);
    }

    @Override
    public LinearLayout.LayoutParams right(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.right(this, layoutParams);
    }

    @Override
    public TextView centerHorizontal(TextView textView) {
        return TextViewKt.centerHorizontal(this, textView);
    }

    @Override
    public RelativeLayout.LayoutParams configureParams(RelativeLayout relativeLayout, Function1<? super RelativeLayout.LayoutParams, Unit> init) {
        return RelativeLayoutKt.newWrapParams(this, relativeLayout, init);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setWidthDp(T layoutParams, float dp) {
        return (T) WrittenViewExtKt.setWidthDp(this, layoutParams, dp);
    }

    @Override
    public LinearLayout.LayoutParams setWeight(LinearLayout.LayoutParams layoutParams, float weight) {
        return LinearLayoutKt.setWeight(this, layoutParams, weight);
    }

    @Override
    public FrameLayout addFrameLayoutWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> init) {
        return FrameLayoutDslKt.addFrameLayoutWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public ImageButton createImageButton(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> init) {
        return ImageButtonDslKt.addImageButton(this, viewGroup, layoutParams, init);
    }

    @Override
    public LinearLayout.LayoutParams top(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.top(this, layoutParams);
    }

    /**
     * The four ints are left, top, right and bottom in that order; swapping any two still compiles
     * since they share a type.
     */
    @Override
    public ViewGroup.MarginLayoutParams setMargins(ViewGroup.MarginLayoutParams margin, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        return WrittenViewExtKt.setMargins(this, margin, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    @Override
    public RelativeLayout.LayoutParams alignParentRight(RelativeLayout.LayoutParams layoutParams) {
        return RelativeLayoutKt.alignParentRight(this, layoutParams);
    }

    @Override
    public FrameLayout createFrameLayoutWithId(Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> init) {
        return FrameLayoutDslKt.createFrameLayoutWithId(this, id, layoutParams, init);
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
    public <VG extends ViewGroup> VG addViewGroup(ViewGroup viewGroup, Class<VG> clazz, ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> init) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return ViewGroupDslKt.addViewGroup(this, viewGroup, clazz, layoutParams, init);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T wrapHeight(T layoutParams) {
        return (T) WrittenViewExtKt.wrapHeight(this, layoutParams);
    }

    /**
     * Reaches WrittenViewExtKt.createView; with addView these are the two routes for a plain View,
     * with and without an id.
     */
    @Override
    public View addViewWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super View, Unit> init) {
        return WrittenViewExtKt.createView(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public ConstraintLayout.LayoutParams wrapContentLayoutParams(ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> init) {
        return ConstraintLayoutDslKt.wrapContentLayoutParams(this, constraintLayout, init);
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
    public int getColor(View view, int colorRes) {
        return WrittenViewExtKt.getColor(this, view, colorRes);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginBottom(ViewGroup.MarginLayoutParams margin, int marginPx) {
        return WrittenViewExtKt.setMarginBottom(this, margin, marginPx);
    }

    @Override
    public EditText addEditTextWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> init) {
        return EditTextDslKt.addEditTextWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public RelativeLayout addRelativeLayoutWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> init) {
        return RelativeLayoutKt.addRelativeLayoutWithId(this, viewGroup, id, layoutParams, init);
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
    public ConstraintLayout addConstraintLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> init) {
        return ConstraintLayoutDslKt.addConstraintLayout(this, viewGroup, layoutParams, init);
    }

    @Override
    public Drawable getDrawable(View view, int drawableRes) {
        return WrittenViewExtKt.getDrawable(this, view, drawableRes);
    }

    @Override
    public FrameLayout addFrameLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> init) {
        return FrameLayoutDslKt.addFrameLayout(this, viewGroup, layoutParams, init);
    }

    @Override
    public FrameLayout.LayoutParams alignStart(FrameLayout.LayoutParams layoutParams) {
        return FrameLayoutDslKt.alignStart(this, layoutParams);
    }

    @Override
    public Button createButton(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> init) {
        return ButtonDslKt.addButton(this, viewGroup, layoutParams, init);
    }

    @Override
    public int dpToPx(View view, float dp) {
        return WrittenViewExtKt.dpToPx(this, view, dp);
    }

    @Override
    public RelativeLayout.LayoutParams configureParamsOf(RelativeLayout relativeLayout, Function1<? super RelativeLayout.LayoutParams, Unit> init) {
        return RelativeLayoutKt.newMatchParams(this, relativeLayout, init);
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

    /**
     * init sees the params as T itself, so it can use fields of the concrete type, and the result
     * is cast back to T as in setHeightDp.
     */
    @Override
    public <T extends ViewGroup.LayoutParams> T configure(T layoutParams, Function1<? super T, Unit> init) {
        return (T) WrittenViewExtKt.configure(this, layoutParams, init);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setHeightRes(T layoutParams, int dimenRes) {
        return (T) WrittenViewExtKt.setHeightRes(this, layoutParams, dimenRes);
    }

    @Override
    public <T extends ViewGroup.LayoutParams> T setWidthRes(T layoutParams, int dimenRes) {
        return (T) WrittenViewExtKt.setWidthRes(this, layoutParams, dimenRes);
    }

    @Override
    public ViewGroup.MarginLayoutParams setMarginStart(ViewGroup.MarginLayoutParams margin, int marginPx) {
        return WrittenViewExtKt.setMarginStart(this, margin, marginPx);
    }

    @Override
    public FrameLayout.LayoutParams wrapContentLayoutParams(FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> init) {
        return FrameLayoutDslKt.wrapContentLayoutParams(this, frameLayout, init);
    }

    /**
     * Runs through ImageViewKt.createImageView, which calls back into this builder's
     * createImageViewWithId with a null id; both methods therefore end in
     * ImageViewKt.createImageViewWithId, and a subclass override of createImageViewWithId changes
     * both.
     */
    @Override
    public ImageView createImageView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super ImageView, Unit> init) {
        return ImageViewKt.createImageView(this, viewGroup, layoutParams, init);
    }

    /**
     * Makes an AppCompatImageView from viewGroup's context, runs init on it, sets the id when
     * non-null, then adds it to viewGroup with layoutParams and returns it.
     */
    @Override
    public ImageView createImageViewWithId(ViewGroup viewGroup, Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super ImageView, Unit> init) {
        return ImageViewKt.createImageViewWithId(this, viewGroup, id, layoutParams, init);
    }

    @Override
    public ViewGroup.LayoutParams matchWidth(ViewGroup.LayoutParams layoutParams) {
        return WrittenViewExtKt.matchWidth(this, layoutParams);
    }

    @Override
    public RelativeLayout addRelativeLayout(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, Function1<? super RelativeLayout, Unit> init) {
        return RelativeLayoutKt.addRelativeLayout(this, viewGroup, layoutParams, init);
    }

    @Override
    public ConstraintLayout createConstraintLayoutWithId(Integer id, ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> init) {
        return ConstraintLayoutDslKt.createConstraintLayoutWithId(this, id, layoutParams, init);
    }

    @Override
    public LinearLayout.LayoutParams left(LinearLayout.LayoutParams layoutParams) {
        return LinearLayoutKt.left(this, layoutParams);
    }
}
