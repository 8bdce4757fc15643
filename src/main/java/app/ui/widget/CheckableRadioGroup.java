/*
 * LinearLayout that tracks one checked RadioButton among its descendants by id in checkedId (-1
 * for none) and reports each change to an OnCheckedIdChangeListener. When a button becomes
 * checked, the previously tracked one is unchecked. RadioButtons are found at any depth. The
 * hierarchy forwarder, installed as the real hierarchy listener, gives each RadioButton inside an
 * added direct child an id and the shared CheckedChangeForwarder, and removes that listener when
 * the child leaves. checkingInProgress is raised while the group itself unchecks a button, so the
 * forwarder ignores the callback this produces.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CheckableRadioGroup extends LinearLayout {
    /**
     * Id of the tracked RadioButton, or -1 when none; after construction it is changed only
     * through setCheckedId, so the listener hears of each change.
     */
    public int checkedId;
    /**
     * True only while the group itself toggles a button, so CheckedChangeForwarder returns at once
     * instead of re-entering.
     */
    public boolean checkingInProgress;
    public OnCheckedIdChangeListener checkedChangeListener;
    public CompoundButton.OnCheckedChangeListener childCheckedListener;
    /**
     * Also installed as the superclass hierarchy listener; the public setOnHierarchyChangeListener
     * only sets its delegate.
     */
    public HierarchyChangeForwarder hierarchyListener;

    public interface OnCheckedIdChangeListener {
        void onCheckedChanged2(CheckableRadioGroup group, int checkedId);
    }

    /**
     * One shared instance is set on every managed RadioButton and turns its check changes into
     * checkedId updates.
     */
    public class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!(PatchProxy.applyVoidObjectBoolean(CheckedChangeForwarder.class, "1", this, buttonView, isChecked) || CheckableRadioGroup.this.checkingInProgress)) {
                // An uncheck clears checkedId only when it hits the tracked button; unchecking any
                // other button changes nothing.
                if (!isChecked) {
                    if (buttonView.getId() == CheckableRadioGroup.this.checkedId) {
                        CheckableRadioGroup.this.setCheckedId(-1);
                    }
                    return;
                }
                // The flag makes the callback from unchecking the old button return at once. E.g.
                // checkedId 5 and button 7 checked: button 5 is unchecked silently, then checkedId
                // becomes 7 and the listener fires once.
                CheckableRadioGroup.this.checkingInProgress = true;
                if (CheckableRadioGroup.this.checkedId != -1) {
                    CheckableRadioGroup.this.setButtonChecked(CheckableRadioGroup.this.checkedId, false);
                }
                CheckableRadioGroup.this.checkingInProgress = false;
                CheckableRadioGroup.this.setCheckedId(buttonView.getId());
            }
        }
    }

    /**
     * Lets the group wire up RadioButtons first, then passes each event on to any app-set
     * listener.
     */
    public class HierarchyChangeForwarder implements OnHierarchyChangeListener {
        public OnHierarchyChangeListener delegate;

        @Override
        @SuppressLint("NewApi")
        public void onChildViewAdded(View parent, View child) {
            if (PatchProxy.applyVoidTwoRefs(parent, child, this, HierarchyChangeForwarder.class, "1")) {
                return;
            }
            // Only direct children of this group are handled, but the search reaches RadioButtons
            // nested inside them.
            if (parent == CheckableRadioGroup.this) {
                List<RadioButton> childRadioButtons = CheckableRadioGroup.this.findRadioButtons(child);
                if (childRadioButtons.size() > 0) {
                    for (RadioButton button : childRadioButtons) {
                        // A button without an id (-1) gets a generated one, because buttons are
                        // tracked by id and -1 means none.
                        if (button.getId() == -1) {
                            button.setId(View.generateViewId());
                        }
                        button.setOnCheckedChangeListener(CheckableRadioGroup.this.childCheckedListener);
                    }
                }
            }
            // The delegate is called for every added child, after the group's own wiring.
            if (this.delegate != null) {
                this.delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (PatchProxy.applyVoidTwoRefs(parent, child, this, HierarchyChangeForwarder.class, "2")) {
                return;
            }
            if (parent == CheckableRadioGroup.this) {
                List<RadioButton> childRadioButtons = CheckableRadioGroup.this.findRadioButtons(child);
                if (childRadioButtons.size() > 0) {
                    for (RadioButton button : childRadioButtons) {
                        // Detaching the listener stops a removed button from changing this group's
                        // checkedId.
                        button.setOnCheckedChangeListener(null);
                    }
                }
            }
            if (this.delegate != null) {
                this.delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Layout params whose width and height may be left out of XML.
     */
    public static class RadioGroupLayoutParams extends LinearLayout.LayoutParams {
        public RadioGroupLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RadioGroupLayoutParams(int w, int h) {
            super(w, h);
        }

        public RadioGroupLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioGroupLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if (PatchProxy.applyVoidObjectIntInt(RadioGroupLayoutParams.class, "1", this, a, widthAttr, heightAttr)) {
                return;
            }
            // A dimension is read only when present, so a child may omit layout_width or
            // layout_height and get WRAP_CONTENT instead.
            if (a.hasValue(widthAttr)) {
                this.width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                this.height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * State is set up only if PatchProxy did not handle the call. Unlike the AttributeSet
     * constructor, this one forces vertical orientation.
     */
    public CheckableRadioGroup(Context context) {
        super(context);
        if (!PatchProxy.applyVoidOneRefs(context, this, CheckableRadioGroup.class, "1")) {
            this.checkedId = -1;
            this.checkingInProgress = false;
            setOrientation(LinearLayout.VERTICAL);
            if (!PatchProxy.applyVoid(this, CheckableRadioGroup.class, "3")) {
                this.childCheckedListener = new CheckedChangeForwarder();
                this.hierarchyListener = new HierarchyChangeForwarder();
                // super is called because this class's own override only sets the forwarder's
                // delegate.
                super.setOnHierarchyChangeListener(this.hierarchyListener);
            }
        }
    }

    public CheckableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.checkedId = -1;
        this.checkingInProgress = false;
        this.childCheckedListener = new CheckedChangeForwarder();
        this.hierarchyListener = new HierarchyChangeForwarder();
        super.setOnHierarchyChangeListener(this.hierarchyListener);
    }

    /**
     * -1 means no button is checked.
     */
    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Before attaching, each already-checked RadioButton in the child becomes the tracked one,
        // in search order. The last one found ends up in checkedId, and the listener fires for
        // each. setButtonChecked looks only among views already attached, so earlier checked
        // buttons in the same child are not unchecked.
        if (!PatchProxy.applyVoidObjectIntObject(CheckableRadioGroup.class, "5", this, child, index, params)) {
            List<RadioButton> buttons = findRadioButtons(child);
            if (buttons.size() > 0) {
                for (RadioButton checked : buttons) {
                    if (checked.isChecked()) {
                        this.checkingInProgress = true;
                        if (this.checkedId != -1) {
                            setButtonChecked(this.checkedId, false);
                        }
                        this.checkingInProgress = false;
                        setCheckedId(checked.getId());
                    }
                }
            }
            // Adding runs last; it fires the hierarchy forwarder, which then hooks the buttons'
            // check listeners.
            super.addView(child, index, params);
        }
    }

    @Override
    public void onFinishInflate() {
        if (!PatchProxy.applyVoid(this, CheckableRadioGroup.class, "4")) {
            super.onFinishInflate();
            if (this.checkedId != -1) {
                // Re-asserts a checkedId already set while XML children were added: the button is
                // checked silently, then the listener is notified again.
                this.checkingInProgress = true;
                setButtonChecked(this.checkedId, true);
                this.checkingInProgress = false;
                setCheckedId(this.checkedId);
            }
        }
    }

    /**
     * Depth-first, in child order: a RadioButton yields itself, a ViewGroup yields the buttons of
     * all its descendants, and any other view yields an empty list.
     */
    public List<RadioButton> findRadioButtons(View parent) {
        Object RETURN_VALUE = PatchProxy.applyOneRefs(parent, this, CheckableRadioGroup.class, "6");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return (List) RETURN_VALUE;
        }
        List<RadioButton> result = new ArrayList<>();
        if (parent instanceof RadioButton) {
            result.add((RadioButton) parent);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int groupCount = group.getChildCount();
            for (int i = 0; i < groupCount; i++) {
                result.addAll(findRadioButtons(group.getChildAt(i)));
            }
        }
        return result;
    }

    /**
     * Notifies even when id equals the current value, as when onFinishInflate passes checkedId
     * itself.
     */
    public void setCheckedId(int id) {
        if (!PatchProxy.applyVoidInt(CheckableRadioGroup.class, "8", this, id)) {
            this.checkedId = id;
            if (this.checkedChangeListener != null) {
                this.checkedChangeListener.onCheckedChanged2(this, this.checkedId);
            }
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        Object RETURN_VALUE = PatchProxy.apply(this, CheckableRadioGroup.class, "13");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return (CharSequence) RETURN_VALUE;
        }
        return CheckableRadioGroup.class.getName();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        Object RETURN_VALUE = PatchProxy.apply(this, CheckableRadioGroup.class, "12");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return (LayoutParams) RETURN_VALUE;
        }
        // Children added without params get WRAP_CONTENT in both directions.
        return new RadioGroupLayoutParams(RadioGroupLayoutParams.WRAP_CONTENT, RadioGroupLayoutParams.WRAP_CONTENT);
    }

    @Override
    public RadioGroupLayoutParams generateLayoutParams(AttributeSet attrs) {
        Object RETURN_VALUE = PatchProxy.applyOneRefs(attrs, this, CheckableRadioGroup.class, "11");
        if (RETURN_VALUE != PatchProxyResult.class) {
            return (RadioGroupLayoutParams) RETURN_VALUE;
        }
        return new RadioGroupLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only RadioGroupLayoutParams count as valid params for children.
        return p instanceof RadioGroupLayoutParams;
    }

    public void setOnCheckedChangeListener(OnCheckedIdChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Keeps the forwarder installed, so RadioButton wiring continues whatever listener the
        // caller sets.
        this.hierarchyListener.delegate = listener;
    }

    public void setButtonChecked(int id, boolean checked) {
        if (PatchProxy.applyVoidIntBoolean(CheckableRadioGroup.class, "9", this, id, checked)) {
            return;
        }
        // The id is looked up anywhere under this group, and a missing view or a non-RadioButton
        // is ignored. Setting the state fires the button's listener, so callers raise
        // checkingInProgress first.
        if (findViewById(id) instanceof RadioButton) {
            ((RadioButton) findViewById(id)).setChecked(checked);
        }
    }
}
