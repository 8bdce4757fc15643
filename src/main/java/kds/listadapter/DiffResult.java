package kds.listadapter;

import uimanager.layout.ReactProps;

/** The props a reused view must take from its new node (null when none differ), and whether to reset first. */
public class DiffResult {
    public final ReactProps props;
    public final boolean shouldResetProps;

    public DiffResult(ReactProps props, boolean shouldResetProps) {
        this.props = props;
        this.shouldResetProps = shouldResetProps;
    }
}
