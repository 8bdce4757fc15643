/*
 * Prepares the alias dialog each time it appears: it logs a show event, then fills the input field
 * from the best source it has. A stored alias wins, then the caller's default name. Only when both
 * are empty is a contact name looked up by the user's mobile hash and handed to AliasHintConsumer.
 * The element package is shared with the dialog's cancel and confirm listeners, so the params
 * written here are replaced on each click. Every other lifecycle callback only forwards to the
 * interface default.
 */
package app.relation.alias;

import android.content.Context;
import android.widget.EditText;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import aliasstore.AliasStore;

import app.feed.log.AnalyticsReporter;
import app.util3.JsonObjectBuilder;

import contact.ContactNameHelper;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import locator.ServiceLocator;

import mobilecontact.ContactNameResolver;

import util.StringUtils;


public class AliasPopupListener implements PopupInterface.OnVisibilityListener {
    public final Context context;
    public final ClientContent.ContentPackage contentPackage;
    public final String defaultName;
    public final ClientEvent.ElementPackage elementPackage;
    public final User user;

    public AliasPopupListener(ClientEvent.ElementPackage elementPackage, User user, ClientContent.ContentPackage contentPackage, String defaultName, Context context) {
        this.elementPackage = elementPackage;
        this.user = user;
        this.contentPackage = contentPackage;
        this.defaultName = defaultName;
        this.context = context;
    }

    @Override
    public void onShow(@androidx.annotation.NonNull Popup popup) {
        if (!PatchProxy.applyVoidOneRefs(popup, this, AliasPopupListener.class, "1")) {
            ClientEvent.ElementPackage elementPackage = this.elementPackage;
            User user = this.user;
            String showParams;
            // A non-sentinel proxy result is used as the params; otherwise the same is_follow and
            // set_user_id JSON as buildParams is built, just without click_area.
            Object applyOneRefs = PatchProxy.applyOneRefs(user, null, RelationAliasModifyUtil.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                showParams = (String) applyOneRefs;
            } else {
                JsonObjectBuilder builder = JsonObjectBuilder.create();
                builder.putString("is_follow", user.isFollowingOrFollowRequesting() ? "TRUE" : "FALSE");
                builder.putString("set_user_id", user.getId());
                showParams = builder.toJson();
            }
            elementPackage.params = showParams;
            // Params are assigned first so the package passed to this show report already holds
            // them.
            AnalyticsReporter.reportShowEvent(4, this.elementPackage, this.contentPackage);
            EditText aliasEdit = (EditText) popup.getPopupView().findViewById(R.id.input);
            // An empty string is the default, so an empty result means no alias is stored for this
            // user.
            String alias = ((AliasStore) ServiceLocator.get(-1878684066)).getAlias(this.user.getId(), "");
            if (!StringUtils.isEmpty(alias)) {
                aliasEdit.setText(alias);
                aliasEdit.setSelection(alias.length());
                aliasEdit.setHint(R.string.alias_input_hint);
                aliasEdit.setBackgroundResource(R.drawable.alias_input_filled_background);
            } else if (!StringUtils.isEmpty(this.defaultName)) {
                aliasEdit.setText(this.defaultName);
                aliasEdit.setSelection(this.defaultName.length());
                aliasEdit.setBackgroundResource(R.drawable.alias_input_filled_background);
            } else {
                ContactNameHelper helper = (ContactNameHelper) ServiceLocator.get(661942284);
                // A non-sentinel proxy result is used as the name stream. Otherwise a user with a
                // non-empty mobile hash gets a one-item stream of the resolved name, and anyone
                // else gets a stream of "", which makes AliasHintConsumer show the plain hint.
                Object patched = PatchProxy.applyOneRefs(user, helper, ContactNameHelper.class, "1");
                // look up the contact name by the user's mobile hash
                Observable contactName = patched != PatchProxyResult.class ? (Observable) patched
                        : user != null && !StringUtils.isEmpty(user.mMobileHash)
                        ? Observable.just(((ContactNameResolver) ServiceLocator.get(453169592)).resolveName(user.mMobileHash)) : Observable.just("");
                Context context = this.context;
                // Observable.just already holds its value, so resolveName has run before this
                // subscribe; errors go to an empty consumer and leave the field untouched.
                contactName.subscribe(new AliasHintConsumer(aliasEdit, context), Functions.emptyConsumer());
            }
        }
    }

    @Override
    public void onCreate(Popup popup) {
        // The lifecycle callbacks below add nothing of their own; onShow is the only one in this
        // class that does work.
        PopupInterface.OnVisibilityListener.super.onCreate(popup);
    }

    @Override
    public void onDismiss(Popup popup, int dismissType) {
        PopupInterface.OnVisibilityListener.super.onDismiss(popup, dismissType);
    }

    @Override
    public void onCancel(Popup popup, int cancelType) {
        PopupInterface.OnVisibilityListener.super.onCancel(popup, cancelType);
    }

    @Override
    public void onClose(Popup popup) {
        PopupInterface.OnVisibilityListener.super.onClose(popup);
    }

    @Override
    public void onDestroy(Popup popup) {
        PopupInterface.OnVisibilityListener.super.onDestroy(popup);
    }
}
