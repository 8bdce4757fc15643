package app.login.log;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.feed.log.AnalyticsReporter;

/** Logs a request for a login code from the login form. */
public final class LoginStatReporter {
    private LoginStatReporter() {
    }

    /**
     * firstRequest: the fetch label still showed its plain text (no countdown had run);
     * bigButton: the request came from the big button.
     */
    public static void report(int loginSource, boolean firstRequest, boolean bigButton) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "GET_VERIFICATION_CODE";
        JsonObject params = new JsonObject();
        params.addProperty("first_request", firstRequest);
        params.addProperty("big_button", bigButton);
        elementPackage.params = params.toString();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.loginSourcePackage = new ClientContent.LoginSourcePackage();
        contentPackage.loginSourcePackage.source = loginSource;
        AnalyticsReporter.logClickEvent(1, elementPackage, contentPackage);
    }
}
