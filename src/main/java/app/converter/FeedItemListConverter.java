/*
 * Turns a List of FeedItem into JSON text for a single greenDAO column and parses it back,
 * building a new Gson on each call. A null list is stored as null, and a null or empty column
 * reads back as null rather than an empty list.
 */
package app.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.model.FeedItem;

import com.google.gson.reflect.TypeToken;

public class FeedItemListConverter implements PropertyConverter<List<FeedItem>, String> {
    @Override 
    public List<FeedItem> convertToEntityProperty(String jsonString) {
        // Any value other than the PatchProxyResult.class sentinel is returned as is, skipping the
        // checks below.
        Object applyOneRefs = PatchProxy.applyOneRefs(jsonString, this, FeedItemListConverter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return (List) new Gson().fromJson(jsonString, new TypeToken<List<FeedItem>>() { 
        }.getType());
    }

    @Override 
    public String convertToDatabaseValue(List<FeedItem> list) {
        Object applyOneRefs = PatchProxy.applyOneRefs(list, this, FeedItemListConverter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }
}
