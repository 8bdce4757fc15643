/*
 * Handles a router request that opens the agent verification page by decoding the URI's data query
 * parameter with CryptoProvider into a UTF-8 string and passing it on in a Bundle under
 * agent_verify. The page opens only for a FragmentActivity with a non-empty, decodable parameter,
 * yet the callback receives TaskResult 406 on every path that reaches the end.
 */
package com.kwai.llmerchant.login.router;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import logging.AccountLogger;

import codec.CryptoProvider;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import navigation.LoginNavigator;

import org.jetbrains.annotations.NotNull;

import app.router.RouteResultListener;

import routerequest.RubasPageRequest;

import routeresult.TaskResult;

public final class AgentVerifyHandler extends AnnotationUriHandler {

    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public void handle(@NotNull RubasPageRequest request, @NotNull RouteResultListener callback) {
        // When PatchProxy takes over the call it returns true, and none of the routing below runs,
        // including the callback.
        if (PatchProxy.applyVoidTwoRefs(request, callback, this, AgentVerifyHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (request.getActivity() instanceof FragmentActivity) {
            String queryParameter = request.getUri().getQueryParameter("data");
            String agentVerify = null;
            try {
                // A missing or empty data parameter leaves agentVerify null, so no page is opened.
                if ((queryParameter != null ? queryParameter.length() : 0) > 0) {
                    Object result = PatchProxy.applyOneRefs(queryParameter, this, AgentVerifyHandler.class, "2");
                    if (result != PatchProxyResult.class) {
                        agentVerify = (String) result;
                    } else if (queryParameter != null) {
                        byte[] decode = CryptoProvider.getInstance().decode(queryParameter);
                        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                        agentVerify = new String(decode, Charsets.UTF_8);
                    } else {
                        agentVerify = "{}";
                    }
                }
            } catch (Exception e) {
                // A decode failure is logged and swallowed; agentVerify stays null and navigation
                // is skipped.
                AccountLogger.logError(e, null, 2, null);
            }
            if (agentVerify != null) {
                Bundle bundle = new Bundle();
                bundle.putString("agent_verify", agentVerify);
                LoginNavigator.openAgentVerify(request.getActivity(), bundle);
            }
        }
        // Reached whether or not the page was opened, so the caller gets the same result code
        // either way.
        callback.onResult(new TaskResult(406));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
