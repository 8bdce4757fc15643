/*
 * Persists a ProfileDetail as JSON text and restores it with Gson, so the object lives in one
 * string column; null and empty text read as null, and a null object is written as null.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.model.ProfileDetail;

public class TertiaryObjectConverter implements PropertyConverter<ProfileDetail, String> {

    @Override 
    public ProfileDetail convertToEntityProperty(String jsonString) {
        // A proxy result other than the PatchProxyResult.class sentinel short-circuits the method
        // and is returned cast to ProfileDetail.
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, TertiaryObjectConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfileDetail) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, ProfileDetail.class);
    }

    @Override 
    public String convertToDatabaseValue(ProfileDetail profileDetail) {
        Object applyOneRefs = PatchProxy.applyOneRefs(profileDetail, this, TertiaryObjectConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (profileDetail == null) {
            return null;
        }
        return new Gson().toJson(profileDetail);
    }
}
