/*
 * ViewModel holding login screen state as LiveData: a loading flag, the selected country code and
 * whether login is enabled, with getters for the last two.
 */
package app.login2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public final class LoginViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<Boolean> loading;
    @NotNull
    public MutableLiveData<String> countryCode;
    @NotNull
    public MutableLiveData<Boolean> loginEnabled;

    @NotNull
    public final MutableLiveData<String> getCountryCode() {
        return this.countryCode;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoginEnabled() {
        return this.loginEnabled;
    }

    /**
     * The defaults are not loading, country code "86" and login disabled; if PatchProxy handles
     * construction, the three fields are left unset.
     */
    public LoginViewModel() {
        if (PatchProxy.applyVoid(this, LoginViewModel.class, "1")) {
            return;
        }
        this.loading = new MutableLiveData<>(false);
        this.countryCode = new MutableLiveData<>("86");
        this.loginEnabled = new MutableLiveData<>(false);
    }
}
