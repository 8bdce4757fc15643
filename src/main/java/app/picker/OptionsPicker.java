/*
 * Shows a wheel picker of up to three columns built from CascadePickerParams and reports the
 * chosen indices through OptionsSelectListener. On the first show it derives the initial selection
 * from the default items, builds the dialog, sets column weights and fills the wheels; later calls
 * only show the same dialog again. In group mode each column's items come from the mSubGroup of
 * the item chosen in the column before; otherwise each column has its own list. The listener
 * classes share this object's selectedOption fields and changing flag, which tell a confirmed
 * selection from a cancel.
 */
package app.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import picker.adapter.ListItemAdapter;

import builder.PickerDialogBuilder;

import color.ColorUtils;

import com.contrarywind.view.WheelView;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.ActivityUtils;
import util.CollectionUtils;

import config.PickerParams;

import java.util.ArrayList;
import java.util.List;

import params.CascadePickerParams;

import wheel.FirstColumnListener;
import wheel.PickerView;
import wheel.PickerViews;
import wheel.SecondColumnListener;
import wheel.ThirdColumnListener;

public class OptionsPicker {
    /**
     * Built once on the first show and then kept, so parameters passed to later show calls are not
     * applied.
     */
    public PickerView dialog;
    public int selectedOption1;
    public int selectedOption2;
    public int selectedOption3;
    /**
     * Set to true by WheelItemListener before a confirmed selection; DismissListener calls
     * onCancel only while it is false, then resets it.
     */
    public boolean changing = false;
    /**
     * Optional parent for the picker; when null, show uses the activity's android.R.id.content
     * view.
     */
    public ViewGroup mContainer;
    public OptionsSelectListener mListener;

    public interface OptionsSelectListener {
        void onCancel();

        void onOptionsSelected(int option1, int option2, int option3);
    }

    public OptionsPicker(OptionsSelectListener optionsSelectListener) {
        if (PatchProxy.applyVoidOneRefs(optionsSelectListener, this, OptionsPicker.class, "1")) {
            return;
        }
        this.mListener = optionsSelectListener;
    }

    /**
     * Uses List.indexOf, so equals decides the match, and clamps the result so a missing item
     * selects index 0 rather than -1. Example: looking up C in [A, B] gives 0.
     */
    public final int indexOfItem(List<CascadePickerParams.Item> list, CascadePickerParams.Item item) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(list, item, this, OptionsPicker.class, "6");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        return Math.max(0, list.indexOf(item));
    }

    public void show(Activity activity, CascadePickerParams cascadePickerParams) {
        if (PatchProxy.applyVoidTwoRefs(activity, cascadePickerParams, this, OptionsPicker.class, "2")) {
            return;
        }
        if (this.dialog == null) {
            // Restore the initial selection from the default items
            if (!PatchProxy.applyVoidOneRefs(cascadePickerParams, this, OptionsPicker.class, "5")) {
                // With no default items the selections keep their current values, which start at
                // 0.
                List<CascadePickerParams.Item> defaultItems = cascadePickerParams.mParam.mDefault;
                if (!CollectionUtils.isEmpty(defaultItems)) {
                    CascadePickerParams.Params params = cascadePickerParams.mParam;
                    List<List<CascadePickerParams.Item>> columnData = params.mDatas;
                    // Independent columns: mDefault must hold at least mColumn entries, one per
                    // column, and a column count outside 1 to 3 leaves the selections untouched.
                    if (!params.mGroup) {
                        int column = params.mColumn;
                        if (column != 1) {
                            if (column != 2) {
                                if (column == 3) {
                                    this.selectedOption3 = indexOfItem(columnData.get(2), defaultItems.get(2));
                                    this.selectedOption2 = indexOfItem(columnData.get(1), defaultItems.get(1));
                                    this.selectedOption1 = indexOfItem(columnData.get(0), defaultItems.get(0));
                                }
                            } else {
                                this.selectedOption2 = indexOfItem(columnData.get(1), defaultItems.get(1));
                                this.selectedOption1 = indexOfItem(columnData.get(0), defaultItems.get(0));
                            }
                        } else {
                            this.selectedOption1 = indexOfItem(columnData.get(0), defaultItems.get(0));
                        }
                    } else {
                        // Cascading columns must be resolved in order, because each lookup
                        // searches the mSubGroup of the item picked one level up. Example:
                        // mDefault [B, B2] over first column [A, B] sets option 1 to 1, then looks
                        // for B2 inside B's sub group.
                        for (int i = 0; i < cascadePickerParams.mParam.mColumn; i++) {
                            if (i == 0) {
                                this.selectedOption1 = indexOfItem(columnData.get(0), defaultItems.get(i));
                            } else if (i == 1) {
                                this.selectedOption2 = indexOfItem(columnData.get(0).get(this.selectedOption1).mSubGroup, defaultItems.get(i));
                            } else if (i == 2) {
                                this.selectedOption3 = indexOfItem(columnData.get(0).get(this.selectedOption1).mSubGroup.get(this.selectedOption2).mSubGroup, defaultItems.get(i));
                            }
                        }
                    }
                }
            }
            // Build the picker dialog
            if (!PatchProxy.applyVoidTwoRefs(activity, cascadePickerParams, this, OptionsPicker.class, "3")) {
                // WheelItemListener fires on confirmation and marks the change before calling
                // onOptionsSelected.
                PickerDialogBuilder pickerDialogBuilder = new PickerDialogBuilder(activity, new WheelItemListener(this));
                pickerDialogBuilder.setCancelable(true);
                ViewGroup viewGroup = this.mContainer;
                if (viewGroup == null) {
                    viewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                }
                pickerDialogBuilder.setContainer(viewGroup);
                pickerDialogBuilder.setUseDialogStyle(cascadePickerParams.mParam.mUseDialogStyle);
                PickerParams pickerParams = pickerDialogBuilder.params;
                // The initial wheel positions come from the defaults resolved above, so that step
                // has to run before create().
                pickerParams.option1 = this.selectedOption1;
                pickerParams.option2 = this.selectedOption2;
                pickerParams.option3 = this.selectedOption3;
                pickerDialogBuilder.setHeaderText(cascadePickerParams.mParam.mHeaderText);
                // WheelScrollListener keeps selectedOption1 and selectedOption2 in step with the
                // wheels and resets lower columns when a higher one moves.
                pickerDialogBuilder.setOptionsSelectListener(new WheelScrollListener(this));
                // The submit button is recoloured only when mSubmitBtnColor passes
                // ColorUtils.isValidColor.
                if (ColorUtils.isValidColor(cascadePickerParams.mParam.mSubmitBtnColor)) {
                    pickerDialogBuilder.textListener = new SubmitButtonStyler(this, cascadePickerParams);
                }
                this.dialog = pickerDialogBuilder.create();
                pickerDialogBuilder.setDialogView(this.dialog.getDialog());
                View view = this.dialog.view;
                // Apply the configured column width weights
                if (!PatchProxy.applyVoidTwoRefs(view, cascadePickerParams, this, OptionsPicker.class, "4")) {
                    CascadePickerParams.Params params = cascadePickerParams.mParam;
                    float[] columnWidths = params.mColumnWidth;
                    // Weights apply only when there is exactly one per column; otherwise the
                    // layout's own weights stay. Example: [1, 2] with two columns gives options1
                    // weight 1 and options2 weight 2.
                    if (columnWidths != null && columnWidths.length == params.mColumn) {
                        int length = columnWidths.length;
                        if (length != 1) {
                            if (length != 2) {
                                if (length == 3) {
                                    ((LinearLayout.LayoutParams) view.findViewById(R.id.options3).getLayoutParams()).weight = columnWidths[2];
                                    ((LinearLayout.LayoutParams) view.findViewById(R.id.options2).getLayoutParams()).weight = columnWidths[1];
                                    ((LinearLayout.LayoutParams) view.findViewById(R.id.options1).getLayoutParams()).weight = columnWidths[0];
                                }
                            } else {
                                ((LinearLayout.LayoutParams) view.findViewById(R.id.options2).getLayoutParams()).weight = columnWidths[1];
                                ((LinearLayout.LayoutParams) view.findViewById(R.id.options1).getLayoutParams()).weight = columnWidths[0];
                            }
                        } else {
                            ((LinearLayout.LayoutParams) view.findViewById(R.id.options1).getLayoutParams()).weight = columnWidths[0];
                        }
                    }
                }
                // Dismissal goes through DismissListener, which turns a dismiss without a
                // confirmed selection into onCancel.
                this.dialog.setDismissListener(new DismissListener(this));
            }
            // Fill the wheels with data
            if (!PatchProxy.applyVoidOneRefs(cascadePickerParams, this, OptionsPicker.class, "7")) {
                CascadePickerParams.Params params = cascadePickerParams.mParam;
                List secondColumn = null;
                List thirdColumn = null;
                // Group mode: only the first column is a real list, the deeper columns are derived
                // from the sub groups, and setPickerData receives null for each unused column.
                if (params.mGroup) {
                    int column = params.mColumn;
                    // The nested checks fall through: 3 creates both derived lists, 2 only the
                    // second, 1 neither.
                    if (column != 1) {
                        if (column != 2) {
                            if (column != 3) {
                                // Any other column count closes the activity, dismisses the dialog
                                // and returns before the final show.
                                ActivityUtils.finishActivity(activity);
                                this.dialog.dismiss();
                                return;
                            }
                            thirdColumn = new ArrayList<>();
                        }
                        secondColumn = new ArrayList<>();
                    }
                    List<CascadePickerParams.Item> firstColumn = cascadePickerParams.mParam.mDatas.get(0);
                    for (CascadePickerParams.Item item : firstColumn) {
                        // The second column's data is one list per first-level item, namely its
                        // mSubGroup, so mSubGroup must not be null when two or more columns are
                        // used.
                        if (secondColumn != null) {
                            secondColumn.add(item.mSubGroup);
                        }
                        if (thirdColumn != null) {
                            // The third column's data is, for each first-level item, the list of
                            // each sub item's mSubGroup. Example: A with subs A1 [x] and A2 [y, z]
                            // adds [[x], [y, z]].
                            ArrayList subGroups = new ArrayList<>();
                            for (CascadePickerParams.Item subItem : item.mSubGroup) {
                                subGroups.add(subItem.mSubGroup);
                            }
                            thirdColumn.add(subGroups);
                        }
                    }
                    this.dialog.setPickerData(firstColumn, secondColumn, thirdColumn);
                } else {
                    // Independent mode: mDatas supplies one list per column, read from index 0 up
                    // to mColumn - 1, with the same fall-through deciding how many are read.
                    int column = params.mColumn;
                    if (column != 1) {
                        if (column != 2) {
                            if (column != 3) {
                                ActivityUtils.finishActivity(activity);
                                this.dialog.dismiss();
                                return;
                            }
                            thirdColumn = params.mDatas.get(2);
                        }
                        secondColumn = cascadePickerParams.mParam.mDatas.get(1);
                    }
                    List firstColumn = cascadePickerParams.mParam.mDatas.get(0);
                    PickerView pickerView = this.dialog;
                    PickerViews pickerViews = pickerView.views;
                    pickerViews.linkage = false;
                    pickerViews.wheel1.setAdapter(new ListItemAdapter<>(firstColumn));
                    pickerViews.wheel1.setCurrentItem(this.selectedOption1);
                    if (secondColumn != null) {
                        pickerViews.wheel2.setAdapter(new ListItemAdapter<>(secondColumn));
                    }
                    WheelView secondWheel = pickerViews.wheel2;
                    secondWheel.setCurrentItem(secondWheel.getCurrentItem());
                    if (thirdColumn != null) {
                        pickerViews.wheel3.setAdapter(new ListItemAdapter<>(thirdColumn));
                    }
                    WheelView thirdWheel = pickerViews.wheel3;
                    thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
                    pickerViews.wheel1.setIsOptions(true);
                    pickerViews.wheel2.setIsOptions(true);
                    pickerViews.wheel3.setIsOptions(true);
                    // Per-wheel selection listeners are attached only when PickerViews has a
                    // changeListener, and hidden wheels get none.
                    if (pickerViews.changeListener != null) {
                        pickerViews.wheel1.setOnItemSelectedListener(new FirstColumnListener(pickerViews));
                    }
                    // Unused columns are hidden with GONE; used ones are shown with VISIBLE.
                    if (secondColumn == null) {
                        pickerViews.wheel2.setVisibility(View.GONE);
                    } else {
                        pickerViews.wheel2.setVisibility(View.VISIBLE);
                        if (pickerViews.changeListener != null) {
                            pickerViews.wheel2.setOnItemSelectedListener(new SecondColumnListener(pickerViews));
                        }
                    }
                    if (thirdColumn == null) {
                        pickerViews.wheel3.setVisibility(View.GONE);
                    } else {
                        pickerViews.wheel3.setVisibility(View.VISIBLE);
                        if (pickerViews.changeListener != null) {
                            pickerViews.wheel3.setOnItemSelectedListener(new ThirdColumnListener(pickerViews));
                        }
                    }
                    pickerView.show();
                }
            }
        }
        // Runs on every call, so later calls reopen the dialog built earlier.
        this.dialog.show();
    }
}
