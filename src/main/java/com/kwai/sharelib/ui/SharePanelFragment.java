/*
 * Hosts the share panel in a DialogFragment. Its view starts as an empty FrameLayout, and
 * SharePanelCallback takes over once that view exists. render fills a container with a vertical
 * RecyclerView whose PanelAdapter lays out the chosen sections through a UiTransform. The public
 * fields are read at render time, so sections, theme, prime info and the listeners must be set
 * before renderPanel or renderNativePanel runs. dismiss goes through the callback only once both
 * the callback and the dialog exist.
 */
package com.kwai.sharelib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.share3.ShareOperation;
import app.share3.ShareSection;
import callback.OperationCallback;
import model.Panel;
import model.Selection;
import share.panel.Dismissible;
import share.panel.OperationListener;
import share.panel.PanelAdapter;
import share.panel.SharePanelCallback;
import share.panel.UiTransform;
import share.panel.UiTransformDefaults;
import shareinfo.PanelInfo;
import ui.primepanel.PrimePanelController;

/**
 * The share panel: a dialog whose list shows one row per section, each a horizontal list of
 * operations. A panel with prime info shows its prime button layout instead of the plain rows.
 */
public class SharePanelFragment extends DialogFragment implements Dismissible {
    /**
     * Read each time renderPanel runs; later changes show only after the next render.
     */
    public final List<ShareSection> sections = new ArrayList<>();
    public Panel.Theme theme = new Panel.Theme();
    /**
     * Handed to SharePanelCallback in onViewCreated; a Selection assigned after that does not
     * reach the callback, which keeps the old object.
     */
    public Selection selection = new Selection();
    @Nullable
    public PanelInfo primePanel;
    @Nullable
    public OperationListener operationListener;
    @Nullable
    public OperationCallback operationCallback;
    /** The section that a native retry shows. */
    @Nullable
    public ShareSection retrySection;
    /** Runs when the panel closes. */
    @Nullable
    public ShareOperation pendingOperation;
    /**
     * Kept so that dismiss can tell whether a dialog was created.
     */
    public Dialog panelDialog;
    @Nullable
    private RecyclerView panelRecyclerView;
    @Nullable
    private SharePanelCallback panelCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        panelDialog = super.onCreateDialog(savedInstanceState);
        return panelDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // An empty container for render to fill; render casts its panelView to ViewGroup, so the
        // view passed there must be one, as this FrameLayout is.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here because it needs the created view; until this runs, dismiss falls back to
        // the plain DialogFragment dismiss.
        panelCallback = new SharePanelCallback(this, selection, view);
        panelCallback.onShow();
    }

    @Nullable
    public RecyclerView getPanelRecyclerView() {
        return panelRecyclerView;
    }

    /** Shows every section. */
    public void renderPanel(View panelView) {
        render(panelView, sections);
    }

    /** Shows only the given section. */
    public void renderNativePanel(View panelView, ShareSection section) {
        render(panelView, Collections.singletonList(section));
    }

    private void render(View panelView, List<ShareSection> shown) {
        // A fresh RecyclerView on each call replaces whatever the container held, so repeated
        // renders never stack lists, and panelRecyclerView ends up pointing at the newest one.
        RecyclerView recyclerView = new RecyclerView(panelView.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(panelView.getContext()));
        // Non-null prime info selects the prime button controller with the operation item layout;
        // otherwise the plain rows of DefaultUiTransform are used.
        UiTransform uiTransform = primePanel != null
                ? new PrimePanelController(primePanel, theme, this, operationCallback, operationListener,
                        R.layout.share_panel_operation)
                : new DefaultUiTransform();
        recyclerView.setAdapter(new PanelAdapter(shown, theme, this, operationListener, operationCallback, uiTransform));
        ViewGroup container = (ViewGroup) panelView;
        container.removeAllViews();
        container.addView(recyclerView);
        panelRecyclerView = recyclerView;
    }

    /** Closes the panel: runs the pending operation, closes the dialog and tells the listeners. */
    @Override
    public void dismiss() {
        // Both must exist for the callback's close path. Before onViewCreated, or when no dialog
        // was created, the base dismiss runs instead.
        if (panelCallback != null && panelDialog != null) {
            panelCallback.onClose(true);
        } else {
            super.dismiss();
        }
    }

    /** Plain rows: the built-in layouts, no decorations, no item taken over. */
    static final class DefaultUiTransform implements UiTransform {
        @Override
        public int getBundleColumn(ShareSection bundle, int maxColumns) {
            // Each method here but the column gap and bundle selection hands itself to the shared
            // default helpers, so plain rows get the built-in behaviour.
            return UiTransformHelper.defaultBundleColumn(this, bundle, maxColumns);
        }

        @Override
        public List<RecyclerView.ItemDecoration> createDecorations(int maxColumns) {
            return UiTransformDefaults.defaultOperations(this, maxColumns);
        }

        @Override
        public int getColumnGap(int maxColumns) {
            return -1;
        }

        @Override
        public int getSpanSize(ShareOperation op, int maxColumns, int position) {
            return UiTransformHelper.defaultGetSpanSize(this, op, maxColumns, position);
        }

        @Override
        public int getItemLayoutRes(int itemType) {
            return UiTransformDefaults.defaultItemType(this, itemType);
        }

        @Override
        public void onBundleSelected(ShareSection bundle, View v, int position, int maxColumns, Panel.BundleStyle style) {
            UiTransformHelper.defaultOnBundleSelected(this, bundle, v, position, maxColumns, style);
        }

        @Override
        public void onOperationBoundTransform(ShareOperation op, View v, int itemType, int position, int maxColumns,
                Panel.ElementStyle style) {
            UiTransformHelper.defaultOnOperationBoundTransform(this, op, v, itemType, position, maxColumns, style);
        }

        @Override
        public boolean shouldHandleOperation(ShareOperation op, View v, int itemType, int position, int maxColumns,
                Panel.ElementStyle style) {
            return UiTransformHelper.defaultShouldHandleOperation(this, op, v, itemType, position, maxColumns, style);
        }

        @Override
        public boolean shouldSelectBundle(ShareSection bundle, View v, int position, int maxColumns, Panel.BundleStyle style) {
            // No bundle takes the selection in plain rows, whatever its style or position.
            return false;
        }
    }
}
