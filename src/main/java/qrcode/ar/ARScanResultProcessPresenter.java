package qrcode.ar;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * One of the AR scan page's presenters (QRARFragment adds it). The first commit names it and
 * nothing more: this is its smallest form, a presenter with no views and no work of its own.
 */
public class ARScanResultProcessPresenter extends PresenterV2 {
}
