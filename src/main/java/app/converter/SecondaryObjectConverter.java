/*
 * Round-trips a ProfileExtraV2 through JSON text so greenDAO can persist it as a string property;
 * each call creates its own Gson. Null passes through as null in both directions, and an empty
 * string also reads as null.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.model.ProfileExtraV2;

public class SecondaryObjectConverter implements PropertyConverter<ProfileExtraV2, String> {

    @Override 
    public ProfileExtraV2 convertToEntityProperty(String jsonString) {
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, SecondaryObjectConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfileExtraV2) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, ProfileExtraV2.class);
    }

    @Override 
    public String convertToDatabaseValue(ProfileExtraV2 profileExtra) {
        // Only the PatchProxyResult.class sentinel lets the method continue; anything else is
        // returned as the database value.
        Object applyOneRefs = PatchProxy.applyOneRefs(profileExtra, this, SecondaryObjectConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (profileExtra == null) {
            return null;
        }
        return new Gson().toJson(profileExtra);
    }
}
