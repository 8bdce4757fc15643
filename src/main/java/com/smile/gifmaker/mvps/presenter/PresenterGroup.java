package com.smile.gifmaker.mvps.presenter;

/** A presenter holding child presenters. PresenterV2 is one. */
public interface PresenterGroup {
}
