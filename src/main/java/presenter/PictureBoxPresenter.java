package presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * One of the commodity search page's presenters (QRCommoditySearchFragment adds it). The first
 * commit names it and nothing more: this is its smallest form, a presenter with no views and no
 * work of its own.
 */
public class PictureBoxPresenter extends PresenterV2 {
}
