/*
 * Maps a ProfileExtra property to a JSON string column with Gson and back, keeping null as null
 * both ways and treating an empty column as null.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.model.ProfileExtra;

public class ObjectFieldConverter implements PropertyConverter<ProfileExtra, String> {

    @Override 
    public ProfileExtra convertToEntityProperty(String jsonString) {
        // When the proxy hands back anything but PatchProxyResult.class, that object is cast and
        // returned without parsing.
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, ObjectFieldConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfileExtra) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which propagates to the caller.
        return new Gson().fromJson(jsonString, ProfileExtra.class);
    }

    @Override 
    public String convertToDatabaseValue(ProfileExtra profileExtra) {
        Object applyOneRefs = PatchProxy.applyOneRefs(profileExtra, this, ObjectFieldConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (profileExtra == null) {
            return null;
        }
        return new Gson().toJson(profileExtra);
    }
}
