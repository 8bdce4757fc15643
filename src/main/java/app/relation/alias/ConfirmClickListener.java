/*
 * Handles submit of the alias dialog: it notifies the callback, logs a confirm click, then sends
 * the trimmed input to saveAlias with request type 2.
 */
package app.relation.alias;

import dialog.InputSubmitListener;
import dialog.PopupDialog;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import java.lang.ref.WeakReference;

public final class ConfirmClickListener implements InputSubmitListener {
    public final RelationAliasModifyUtil.AliasDialogCallback callback;
    public final ClientContent.ContentPackage contentPackage;
    public final ClientEvent.ElementPackage elementPackage;
    public final User user;

    public ConfirmClickListener(RelationAliasModifyUtil.AliasDialogCallback callback, User user, ClientEvent.ElementPackage elementPackage, ClientContent.ContentPackage contentPackage) {
        this.callback = callback;
        this.user = user;
        this.elementPackage = elementPackage;
        this.contentPackage = contentPackage;
    }

    @Override
    public final void onInputSubmit(PopupDialog dialog, View v, CharSequence inputText) {
        // onConfirm runs before the save starts, so it fires even when the request later fails;
        // onSaved comes only from AliasSaveConsumer.
        this.callback.onConfirm(this.user);
        this.elementPackage.params = RelationAliasModifyUtil.buildParams(this.user, "confirm");
        AnalyticsReporter.logClickEvent(1, this.elementPackage, this.contentPackage);
        // Trimming means input made only of spaces is sent as an empty alias.
        String newAlias = inputText.toString().trim();
        // Only a weak reference to the clicked view is kept, so the pending request does not hold
        // the view. The error path uses it to hide the keyboard if the view is still reachable.
        WeakReference<View> viewRef = new WeakReference<>(v);
        if (!PatchProxy.applyVoidFourRefs(this.user, newAlias, this.callback, viewRef, null, RelationAliasModifyUtil.class, "6")) {
            RelationAliasModifyUtil.saveAlias(this.user, newAlias, this.callback, viewRef, 2);
        }
    }
}
