package com.kwai.robust;

/** The marker that a hot-patch hook returns when no patch handled the call. */
public final class PatchProxyResult {
}
