/*
 * Handles a log policy response for one batch of uploaded operations. accept first gives
 * PatchProxy a chance to take over, then applies the new policy and request period to the shared
 * FeedLogConfig, and only then deletes the batch's operations from the operation store when one is
 * present.
 */
package com.velbeno.gifshow.log;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.realtime.Operation;

import app.feed.log.FeedLogConfig;

import logpolicy.LogPolicyResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public class LogPolicyConsumer implements Consumer<LogPolicyResponse> {
    public final FeedLogConfig logManager;
    /**
     * Raw List; accept casts it to List<Operation>, so an element of another type fails with
     * ClassCastException during deletion, after the policy has already been applied.
     */
    public final List operations;

    /**
     * uploadedOperations holds the batch's Operation objects. accept casts each element to Operation.
     */
    public LogPolicyConsumer(FeedLogConfig feedLogConfig, List uploadedOperations) {
        this.logManager = feedLogConfig;
        this.operations = uploadedOperations;
    }

    @Override // functions.Consumer
    public void accept(LogPolicyResponse response) throws Exception {
        // If PatchProxy.applyVoidOneRefs returns true, nothing below runs: neither the policy, the
        // period nor the store is changed.
        if (PatchProxy.applyVoidOneRefs(response, this, LogPolicyConsumer.class, "1")) {
            return;
        }
        this.logManager.updatePolicy(response.mLogPolicy);
        FeedLogConfig feedLogConfig = this.logManager;
        // Copied from the response as is; no range check is made here.
        feedLogConfig.nextRequestPeriodInMs = response.mNextRequestPeriodInMs;
        // With no store present, the uploaded operations are kept and nothing is deleted.
        if (feedLogConfig.operationStore.isPresent()) {
            // Operations that were uploaded are removed from the local store
            for (Operation operation : (List<Operation>) this.operations) {
                this.logManager.operationStore.get().delete(operation);
            }
        }
    }
}
