/*
 * Gift record that Gson maps to and from JSON through @SerializedName keys, with two transient
 * timestamps that stay local.
 */
package app.model2;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class GiftItem {

    @SerializedName("id")
    public long id;
    @SerializedName("num")
    public int num;
    @SerializedName("ksCoin")
    public long ksCoin;
    @SerializedName("message")
    public String mText;
    @SerializedName("privateMsg")
    public boolean mPrivate;
    @SerializedName("customized")
    public boolean mCustomized;

    /**
     * Gson skips transient fields, so these two are set only by the constructor or by direct
     * assignment.
     */
    public transient long createTime;
    public transient long expireTime;
    @SerializedName("type")
    public int type;

    public GiftItem(long id, int num, long ksCoin, long expireTime, long createTime, int cateId) {
        // When the patch check reports the call handled, the constructor returns at once and every
        // field keeps its default.
        if (PatchProxy.isSupport(GiftItem.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(id), Integer.valueOf(num),
                Long.valueOf(ksCoin), Long.valueOf(expireTime), Long.valueOf(createTime), Integer.valueOf(cateId)}, this, GiftItem.class, "1")) {
            return;
        }
        this.id = id;
        this.num = num;
        this.ksCoin = ksCoin;
        this.expireTime = expireTime;
        this.createTime = createTime;
        // cateId is stored in type and so is serialized under the key type.
        this.type = cateId;
    }
}
