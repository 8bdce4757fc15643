package logger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.feed.log.AnalyticsReporter;

/** Logs a tap on a page element: its name, type and action, with the content it concerns. */
public final class ElementLogger {
    private ElementLogger() {
    }

    public static void logElement(String name, int type, int action, ClientContent.ContentPackage contentPackage) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.type = type;
        elementPackage.action = action;
        AnalyticsReporter.logClickEvent(1, elementPackage, contentPackage);
    }
}
