/*
 * Handles the cancel button of the alias dialog: it stamps the shared element package with cancel
 * click params, logs the click, then hands the user to the callback.
 */
package app.relation.alias;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.User;

import app.feed.log.AnalyticsReporter;

public final class CancelClickListener implements ButtonClickListener {
    public final RelationAliasModifyUtil.AliasDialogCallback callback;
    public final ClientContent.ContentPackage contentPackage;
    public final ClientEvent.ElementPackage elementPackage;
    public final User user;

    public CancelClickListener(ClientEvent.ElementPackage elementPackage, User user, ClientContent.ContentPackage contentPackage, RelationAliasModifyUtil.AliasDialogCallback callback) {
        this.elementPackage = elementPackage;
        this.user = user;
        this.contentPackage = contentPackage;
        this.callback = callback;
    }

    @Override
    public final void onButtonClick(PopupDialog dialog, View v) {
        // Params are overwritten on the package shared with the show and confirm listeners, so
        // they must be set right before this log.
        this.elementPackage.params = RelationAliasModifyUtil.buildParams(this.user, "cancel");
        AnalyticsReporter.logClickEvent(1, this.elementPackage, this.contentPackage);
        // The callback is not null-checked here, so the dialog must be built with a non-null one.
        this.callback.onCancel(this.user);
    }
}
