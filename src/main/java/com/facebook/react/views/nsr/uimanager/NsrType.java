package com.facebook.react.views.nsr.uimanager;

/**
 * The state of a page's native pre-render (NSR): the render on the UI thread and the node build on
 * the worker thread each move from DEFAULT through start to end or failure. NSR_TYPE_UI and
 * NSR_TYPE_TEMPLATE name which kind of prepared NSR a page takes (from the UI cache or a template).
 */
public enum NsrType {
    DEFAULT,
    NSR_START,
    NSR_END,
    NSR_FAILED,
    NSR_NODE_CONSUMED,
    BUILD_NSR_NODE_START,
    BUILD_NSR_NODE_END,
    BUILD_NSR_NODE_FAILED,
    NSR_TYPE_UI,
    NSR_TYPE_TEMPLATE
}
