/*
 * Decides whether the first list page request may fire and, if so, posts a trigger event on the
 * host module's event bus. triggerFirstPage asks canTriggerFirstPage, which falls back to the
 * host's list config. Each method first offers the call to PatchProxy, and any result other than
 * PatchProxyResult.class is returned in place of the method's own logic.
 */
package app.listpage;

import android.annotation.SuppressLint;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.listcomponent.event.ListEventBus;

import androidx.annotation.NonNull;

import list.component.PageDurationCalculator;

import pagerequest.ServiceHolder;

import firstpage.ListPage;
import firstpage.KrnInitCommonParams;

/**
 * Decides whether the first list page request may be triggered and posts the trigger event.
 */
public class ListFirstPageController implements KrnInitCommonParams {
    public PageDurationCalculator host;
    public ServiceHolder firstPageTrigger;

    @SuppressLint("CheckResult")
    public ListFirstPageController(@NonNull PageDurationCalculator moduleHost) {
        // When PatchProxy takes the call, the constructor returns before host is assigned, so host
        // stays null.
        if (PatchProxy.applyVoidOneRefs(moduleHost, this, ListFirstPageController.class, "1")) {
            return;
        }
        this.host = moduleHost;
    }

    @Override
    public void onPageAttached(@NonNull ListPage page) {
    }

    @Override
    public void onPageDetached(@NonNull ListPage page) {
    }

    @Override
    public boolean triggerFirstPage(boolean force) {
        Object applyBoolean = PatchProxy.applyBoolean(ListFirstPageController.class, "3", this, force);
        if (applyBoolean != PatchProxyResult.class) {
            return ((Boolean) applyBoolean).booleanValue();
        }
        // force bypasses the gate: when canTriggerFirstPage is false and force is true, the event
        // is still posted and true is returned, while a non-forced call is refused with false.
        if (!canTriggerFirstPage()) {
            if (!force) {
                return false;
            }
        }
        // The holder is created on the first call that passes the gate and reused after that. It
        // is only handed to PatchProxy below.
        if (this.firstPageTrigger == null) {
            this.firstPageTrigger = new ServiceHolder();
        }
        // host must be set here, since this reads the event bus through it.
        ListEventBus eventBus = this.host.getModuleContext().getEventBus();
        ServiceHolder serviceHolder = this.firstPageTrigger;
        // A patch may take over the trigger; otherwise post the first page request event
        if (!PatchProxy.applyVoidOneRefs(eventBus, serviceHolder, ServiceHolder.class, "4")) {
            eventBus.post("kscc.event.page.arch.request.triggerFirstPageRequest", null);
        }
        return true;
    }

    @Override
    public boolean canTriggerFirstPage() {
        Object apply = PatchProxy.apply(this, ListFirstPageController.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        PageDurationCalculator moduleHost = this.host;
        // A second PatchProxy check is made on the host itself before falling back to the host's
        // list config.
        Object hostResult = PatchProxy.apply(moduleHost, PageDurationCalculator.class, "15");
        return hostResult != PatchProxyResult.class ? ((Boolean) hostResult).booleanValue() : moduleHost.getListConfig().canTriggerFirstPage();
    }
}
