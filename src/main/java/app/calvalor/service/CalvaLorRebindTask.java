/*
 * Runs a service's rebind step as a Runnable: run logs the rebind, then passes the stored Intent
 * to the stored FmpTracker's onRebind.
 */
package app.calvalor.service;

import android.content.Intent;

import com.kwai.chat.kwailink.log.KwaiLinkLog;
import com.kwai.chat.kwailink.service.FmpTracker;

import java.util.Objects;

public final class CalvaLorRebindTask implements Runnable {
    public final FmpTracker service;
    public final Intent intent;

    public CalvaLorRebindTask(FmpTracker service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        FmpTracker service = this.service;
        Intent intent = this.intent;
        // A null service throws NullPointerException here, before anything is logged.
        Objects.requireNonNull(service);
        KwaiLinkLog.log("CalvaLorServiceInternal", "CalvaLorService onRebind");
        service.onRebind(intent);
    }
}
