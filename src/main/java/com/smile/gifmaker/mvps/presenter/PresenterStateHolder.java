package com.smile.gifmaker.mvps.presenter;

import presenterstate.PresenterState;

/**
 * Holds a presenter's state between binds: the state itself (null until the presenter has one)
 * and whether the presenter is active, so a cache of it is only taken while it is.
 */
public class PresenterStateHolder {
    public PresenterState state;

    public boolean active;
}
