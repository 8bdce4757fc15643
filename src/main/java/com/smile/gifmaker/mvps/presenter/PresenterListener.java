package com.smile.gifmaker.mvps.presenter;

/** A presenter that a host tells of its attach and bind. PresenterV2 is one. */
public interface PresenterListener {
}
