/*
 * Saves a list of Parcelable objects as one Base64 string under the given key in a private
 * SharedPreferences file. The data goes list, then typed array, then Bundle, then raw Parcel
 * bytes, then Base64 text, then preferences.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Array;
import java.util.List;

import preference.EditorCommitter;
import azeroth.AzerothHolder;

public class ParcelableStore {
    public ParcelableStore() {

    }

    // 某个类继承了 Parcelable 接口并且存储的列表
    public static <T extends Parcelable> void saveParcelableList(String key, Class<T> clz, List<T> objects) {
        Bundle bundle = new Bundle();
        // Array.newInstance makes an array of the element class clz rather than plain Parcelable,
        // so its runtime type matches the items. Its length equals the list size, so an empty list
        // stores an empty array.
        Parcelable[] objarr = (Parcelable[]) Array.newInstance(clz, objects.size());
        for (int i = 0; i < objects.size(); i++) {
            objarr[i] = objects.get(i);
        }
        bundle.putParcelableArray(key, objarr);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The Parcel is recycled only after marshall() has copied its bytes out; recycling first
        // would lose the data.
        parcel.recycle();
        String bytesPersist = Base64.encodeToString(bytes, Base64.DEFAULT);
        SharedPreferences preferences = AzerothHolder.get().getSharedPreferences("KWAI_PRIVACY_KIT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, bytesPersist);
        EditorCommitter.apply(editor);
    }
}
