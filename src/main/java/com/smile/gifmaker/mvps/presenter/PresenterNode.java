package com.smile.gifmaker.mvps.presenter;

/** A presenter as a node of a screen's presenter tree. PresenterV2 is one. */
public interface PresenterNode {
}
