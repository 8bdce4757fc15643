/*
 * Converts a UserVerifiedDetail to a JSON string for storage and back again with Gson, so greenDAO
 * can keep it in a single text property. Null objects store as null; null or empty strings load as
 * null.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.framework.model.user.UserVerifiedDetail;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserVerifiedDetailConverter implements PropertyConverter<UserVerifiedDetail, String> {
    @Override 
    public UserVerifiedDetail convertToEntityProperty(String jsonString) {
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, UserVerifiedDetailConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (UserVerifiedDetail) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Gson maps JSON keys onto the target's fields, honoring any @SerializedName names the
        // class declares, and ignores unknown keys.
        return new Gson().fromJson(jsonString, UserVerifiedDetail.class);
    }

    @Override 
    public String convertToDatabaseValue(UserVerifiedDetail userVerifiedDetail) {
        Object applyOneRefs = PatchProxy.applyOneRefs(userVerifiedDetail, this, UserVerifiedDetailConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (userVerifiedDetail == null) {
            return null;
        }
        return new Gson().toJson(userVerifiedDetail);
    }
}
