package popup;

import android.app.AlertDialog;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.search.SearchApi;
import io.reactivex.functions.Consumer;
import locator.ServiceLocator;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1632950606: asks the user to
 * confirm a PC login that a scanned code started, and tells the server the answer.
 */
public class PopupService implements app.factory.Readiness {

    public void showLoginConfirm(final GifshowActivity activity, final String token, String loginText, okhttp3.Response raw) {
        final SearchApi api = (SearchApi) ServiceLocator.get(618677128);
        final Consumer<Object> finish = new Consumer<Object>() {
            @Override
            public void accept(Object ignored) {
                activity.finish();
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage(loginText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        api.acceptQrLogin(token, true).subscribe(finish, finish))
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        api.cancelQrLogin(token).subscribe(finish, finish))
                .show();
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
