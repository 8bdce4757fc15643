package com.kwai.feature.api.corona.model;

/** Reads a feed's TV film (SelectedCommentPresenter does it inline). */
public final class CoronaTvFilmHelper {
    private CoronaTvFilmHelper() {
    }
}
