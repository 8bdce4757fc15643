package loginlog;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.feed.log.AnalyticsReporter;

/** Logs a tap on a login option: the option's action code, with the login page's content. */
public final class LoginClickLogger {
    private LoginClickLogger() {
    }

    public static void logClick(ClientContent.ContentPackage contentPackage, int action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        AnalyticsReporter.logClickEvent(1, elementPackage, contentPackage);
    }
}
