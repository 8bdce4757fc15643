/*
 * Gathers the subscriber indexes handed to EventBus builders: the constructor creates the set and
 * fills it with a primary and a secondary index, and callers read the result through
 * getSubscriberIndexes. EventBusBridge and EventBusInstaller each create a fresh collector, so the
 * set is not shared between them.
 */
package app.eventbus;

import com.kwai.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import app.resources.PrimarySubscriberIndex;
import app.resources.SecondarySubscriberIndex;

import primaryindex.PrimaryIndexRegistrar;

import secondaryindex.SecondaryIndexRegistrar;

/**
 * desc: 订阅信息搜集器
 */
public class SubscriberIndexCollector {
    public Set<SubscriberInfoIndex> subscriberIndexes;

    public Set<SubscriberInfoIndex> getSubscriberIndexes() {
        return subscriberIndexes;
    }

    public SubscriberIndexCollector() {
        if (PatchProxy.applyVoid(this, SubscriberIndexCollector.class, "1")) {
            return;
        }
        subscriberIndexes = new HashSet<>();
        addIndex();
    }

    private void addIndex() {
        if (PatchProxy.applyVoid(this, SubscriberIndexCollector.class, "2")) {
            return;
        }
        // Each index is added only when PatchProxy does not report the registrar call as handled;
        // the set is a HashSet, so adding the same instance twice keeps one entry.
        if (!PatchProxy.applyVoidOneRefs(this, null, PrimaryIndexRegistrar.class, "1")) {
            addIndex(new PrimarySubscriberIndex());
        }
        if (!PatchProxy.applyVoidOneRefs(this, null, SecondaryIndexRegistrar.class, "1")) {
            addIndex(new SecondarySubscriberIndex());
        }
    }

    public void addIndex(SubscriberInfoIndex index) {
        if (PatchProxy.applyVoidOneRefs(index, this, SubscriberIndexCollector.class, "3")) {
            return;
        }
        subscriberIndexes.add(index);
    }

}
