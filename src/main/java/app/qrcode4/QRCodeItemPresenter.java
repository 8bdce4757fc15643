/*
 * Renders the scan-page tabs of the QR code manager as a recycler list, with each row backed by a
 * QRCodeItemViewHolder presenter. onCreatePresenterViewHolder inflates the row layout and pairs it
 * with a new presenter that carries the fragment and the click listener. getPresenterExtras
 * returns the row's ScanPage and this adapter as extras, and doInject reads a ScanPage and the
 * ADAPTER_POSITION ref. onBind hides rows with no page; for the rest it styles the label against
 * the fragment's current scan state and routes clicks to the listener.
 */
package app.qrcode4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.textview.KwaiIconifyTextViewNew;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import java.util.ArrayList;
import java.util.Arrays;

import inject.ValueRef;

import layoututil.LayoutInflaterUtil;

import prefs.UserPrefs;

import app.scan.model.ScanPage;

import recycler.PresenterRecyclerAdapter;
import app.holder.ViewHolderBase;

import app.util3.ResUtil;

import util.ViewBinder;

public class QRCodeItemPresenter extends PresenterRecyclerAdapter<ScanPage> {
    /**
     * Handed to every row presenter this adapter creates.
     */
    public QRCodeManagerFragment fragment;
    public ItemClickListener listener;

    /**
     * Receives the tapped row's position and its ScanPage.
     */
    public interface ItemClickListener {
        void onItemClick(int position, ScanPage scanPage);
    }

    public static class QRCodeItemViewHolder extends PresenterV2 {
        /**
         * Read by QRCodeClickListener at tap time, so the reported position matches the row's
         * position when it is tapped.
         */
        public ValueRef<Integer> adapterPosition;
        public FrameLayout container;
        public QRCodeManagerFragment fragment;
        public ScanPage item;
        public ItemClickListener listener;
        public KwaiIconifyTextViewNew textView;

        /**
         * The fragment supplies the current scan state in onBind, and the listener receives clicks
         * through QRCodeClickListener.
         */
        public QRCodeItemViewHolder(QRCodeManagerFragment hostFragment, ItemClickListener clickListener) {
            if (PatchProxy.applyVoidTwoRefs(hostFragment, clickListener, this, QRCodeItemViewHolder.class, "1")) {
                return;
            }
            this.fragment = hostFragment;
            this.listener = clickListener;
        }

        /**
         * This is the unselected look: 16dp text in the normal tab colour. The selected look in
         * onBind uses 18dp and the selected colour.
         */
        public final void applyTextStyle() {
            if (PatchProxy.applyVoid(this, QRCodeItemViewHolder.class, "7")) {
                return;
            }
            this.textView.setContentTextSize(ResUtil.dpToPx(16.0F));
            this.textView.setContentTextColor(ResUtil.getColor(R.color.qrscan_page_tab_normal));
        }

        @Override
        public void onBind() {
            if (PatchProxy.applyVoid(this, QRCodeItemViewHolder.class, "4")) {
                return;
            }
            // A null or EMPTY page leaves the row invisible but still taking up space, and no
            // click listener is set on it.
            if (this.item.page == null || this.item.page == QRCodePage.EMPTY) {
                this.container.setVisibility(View.INVISIBLE);
            } else {
                this.container.setVisibility(View.VISIBLE);
                // The hook may replace this whole styling block; the click listener further down
                // is set in either case.
                if (!PatchProxy.applyVoid(this, QRCodeItemViewHolder.class, "5")) {
                    ScanPage scanState = this.fragment.getScanState();
                    // With no current scan state, the text and icon are set and only the default
                    // style is applied.
                    if (scanState == null) {
                        this.textView.setContentText(this.item.name);
                        applyTextStyle();
                        // The guide icon in slot 1 shows only on the commodity-search page while
                        // the guide has not yet been shown, and then with animation off. For
                        // example, COMMODITY_SEARCH with isCommodityGuideShown() false shows the
                        // icon, and any other page hides it.
                        if (this.item.page != QRCodePage.COMMODITY_SEARCH || UserPrefs.isCommodityGuideShown()) {
                            this.textView.setIconVisible(1, false);
                        } else {
                            this.textView.iconAnimationEnabled = false;
                            this.textView.setIconVisible(1, true);
                        }
                    } else {
                        this.textView.setContentText(this.item.name);
                        // This is an identity comparison: only the exact ScanPage object the
                        // fragment reports as current gets the selected style, not an equal copy.
                        if (this.item == scanState) {
                            if (!PatchProxy.applyVoid(this, QRCodeItemViewHolder.class, "6")) {
                                this.textView.setContentTextSize(ResUtil.dpToPx(18.0f));
                                this.textView.setContentTextColor(ResUtil.getColor(R.color.qrscan_page_tab_selected));
                            }
                        } else {
                            applyTextStyle();
                        }
                        // Same guide-icon rule as in the no-state branch.
                        if (this.item.page != QRCodePage.COMMODITY_SEARCH || UserPrefs.isCommodityGuideShown()) {
                            this.textView.setIconVisible(1, false);
                        } else {
                            this.textView.iconAnimationEnabled = false;
                            this.textView.setIconVisible(1, true);
                        }
                    }
                }
                // A new listener is created at each bind. It holds this presenter and reads item
                // and position from it when clicked.
                this.container.setOnClickListener(new QRCodeClickListener(this));
            }
        }

        @Override
        public void doBindView(View view) {
            if (!PatchProxy.applyVoidOneRefs(view, this, QRCodeItemViewHolder.class, "3")) {
                // Binds the label and the row container, whose visibility and clicks onBind
                // controls.
                this.textView = (KwaiIconifyTextViewNew) ViewBinder.bindWidget(view, R.id.text);
                this.container = (FrameLayout) ViewBinder.bindWidget(view, R.id.qr_code_item);
            }
        }

        @Override
        public void doInject() {
            if (!PatchProxy.applyVoid(this, QRCodeItemViewHolder.class, "2")) {
                // The position is kept as a ValueRef so that clicks can read its current value
                // later.
                this.adapterPosition = injectRef("ADAPTER_POSITION");
                this.item = inject(ScanPage.class);
            }
        }
    }

    public QRCodeItemPresenter(QRCodeManagerFragment hostFragment, ItemClickListener clickListener) {
        if (!PatchProxy.applyVoidTwoRefs(hostFragment, clickListener, this, QRCodeItemPresenter.class, "1")) {
            this.fragment = hostFragment;
            this.listener = clickListener;
        }
    }

    @Override
    public ViewHolderBase onCreatePresenterViewHolder(ViewGroup viewGroup, int viewType) {
        Object applyObjectInt = PatchProxy.applyObjectInt(QRCodeItemPresenter.class, "2", this, viewGroup, viewType);
        if (applyObjectInt != PatchProxyResult.class) {
            return (ViewHolderBase) applyObjectInt;
        }
        // Each row gets its own presenter instance, sharing this adapter's fragment and listener.
        return new ViewHolderBase(LayoutInflaterUtil.inflate(viewGroup, R.layout.qrcode_page_item), new QRCodeItemViewHolder(this.fragment, this.listener));
    }

    @Override
    public ArrayList<Object> getPresenterExtras(int position, ViewHolderBase viewHolderBase) {
        Object applyIntObject = PatchProxy.applyIntObject(QRCodeItemPresenter.class, "3", this, position, viewHolderBase);
        // Unless the hook supplies a list, the extras are [item at position, this adapter].
        return applyIntObject != PatchProxyResult.class ? (ArrayList) applyIntObject : new ArrayList<>(Arrays.asList(getItem(position), this));
    }
}
