package com.kwai.component.fansgroup;

/**
 * Opens a fans-group page. The compiled code names it only as the owner of its log line
 * (app.welvilio.WelviLioLogSupplier).
 */
public final class FansGroupLauncher {
    private FansGroupLauncher() {
    }
}
