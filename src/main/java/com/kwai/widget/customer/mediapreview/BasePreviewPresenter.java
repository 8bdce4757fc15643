package com.kwai.widget.customer.mediapreview;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * The presenter of one media-preview page: the media it shows and the exit signal come from the
 * caller contexts it is bound with.
 */
public class BasePreviewPresenter extends PresenterV2 {
}
