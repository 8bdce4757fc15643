/*
 * Converts a ProfileMeta between its object form and a JSON string column using Gson, so the whole
 * object occupies one database field. Empty or null text yields null on read, and a null object
 * yields null on write.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.model.ProfileMeta;

public class QuaternaryObjectConverter implements PropertyConverter<ProfileMeta, String> {

    @Override 
    public ProfileMeta convertToEntityProperty(String jsonString) {
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, QuaternaryObjectConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfileMeta) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Gson fills the fields named in the JSON and leaves the rest at their defaults, so text
        // written with fewer keys still parses.
        return new Gson().fromJson(jsonString, ProfileMeta.class);
    }

    @Override 
    public String convertToDatabaseValue(ProfileMeta profileMeta) {
        Object applyOneRefs = PatchProxy.applyOneRefs(profileMeta, this, QuaternaryObjectConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (profileMeta == null) {
            return null;
        }
        return new Gson().toJson(profileMeta);
    }
}
