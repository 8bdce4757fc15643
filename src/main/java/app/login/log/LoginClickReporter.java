package app.login.log;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.feed.log.AnalyticsReporter;
import loginmodel.LoginPageInfo;

/** Click logs of the login page's entries. */
public final class LoginClickReporter {
    private LoginClickReporter() {
    }

    /** A tap on a login entry, with the button's text and the phone number it offers. */
    public static void reportLogin(String phone, LoginPageInfo pageInfo, String buttonText) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = buttonText;
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        elementPackage.params = params.toString();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.loginSourcePackage = new ClientContent.LoginSourcePackage();
        contentPackage.loginSourcePackage.source = pageInfo == null ? 0 : pageInfo.mLoginSource;
        AnalyticsReporter.logClickEvent(1, elementPackage, contentPackage);
    }
}
