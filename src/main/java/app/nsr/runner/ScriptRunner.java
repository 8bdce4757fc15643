package app.nsr.runner;

import app.nsr.TemplateViewManager;

/**
 * Runs an engine's template script for one view at a time: viewManager is the view whose script
 * runs now, so that script globals (loop indexes) read that view's state.
 */
public class ScriptRunner {
    public TemplateViewManager viewManager;
}
