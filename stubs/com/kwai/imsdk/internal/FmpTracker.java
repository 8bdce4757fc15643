// Stands in for the IM SDK's category and target rules (not served by any registry): per business,
// the conversation categories that the IM server set up, and the targets hidden from lists. No
// IM server is here, so no category is set up and no target is hidden until one is added.
package com.kwai.imsdk.internal;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FmpTracker {
    private static final BizDispatcher<FmpTracker> INSTANCES = new BizDispatcher<FmpTracker>() {
        @Override
        public FmpTracker create(String bizType) {
            return new FmpTracker();
        }
    };
    private static final FmpTracker GLOBAL = new FmpTracker();

    public final Set<Integer> validCategories = new CopyOnWriteArraySet<>();
    public final Set<String> hiddenTargets = new CopyOnWriteArraySet<>();

    public static FmpTracker getInstance(String bizId) {
        return INSTANCES.get(bizId);
    }

    public static FmpTracker getGlobal() {
        return GLOBAL;
    }

    public boolean isValidCategory(int category) {
        return validCategories.contains(category);
    }

    public boolean isTargetAllowed(String target) {
        return !hiddenTargets.contains(target);
    }
}
