/*
 * Serializes a ProfilePageInfo to JSON for storage in one text column and deserializes it on load,
 * with a fresh Gson instance per call. Null objects are written as null, and null or empty text is
 * read as null.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.framework.model.user.ProfilePageInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProfilePageInfoConverter implements PropertyConverter<ProfilePageInfo, String> {

    @Override 
    public ProfilePageInfo convertToEntityProperty(String jsonString) {
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, ProfilePageInfoConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ProfilePageInfo) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, ProfilePageInfo.class);
    }

    @Override 
    public String convertToDatabaseValue(ProfilePageInfo profilePageInfo) {
        // The proxy is checked first; a result other than the PatchProxyResult.class sentinel
        // becomes the stored value directly.
        Object applyOneRefs = PatchProxy.applyOneRefs(profilePageInfo, this, ProfilePageInfoConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (profilePageInfo == null) {
            return null;
        }
        return new Gson().toJson(profilePageInfo);
    }
}
