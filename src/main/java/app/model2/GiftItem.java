package app.model2;

import com.kwai.robust.PatchProxy;

import gi.c_2;

public class GiftItem {

    @c_2("id")
    public long id;
    @c_2("num")
    public int num;
    @c_2("ksCoin")
    public long ksCoin;
    @c_2("message")
    public String mText;
    @c_2("privateMsg")
    public boolean mPrivate;
    @c_2("customized")
    public boolean mCustomized;

    /**
     * transient: skipped by Java serialization and by Gson's default settings, so these values
     * never reach the serialized form.
     */
    public transient long createTime;
    public transient long expireTime;
    @c_2("type")
    public int type;

    /**
     * Mind the order: expireTime comes before createTime, and cateId is stored in type. mText,
     * mPrivate and mCustomized keep their defaults.
     */
    public GiftItem(long id, int num, long ksCoin, long expireTime, long createTime, int cateId) {
        if (PatchProxy.isSupport(GiftItem.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(id), Integer.valueOf(num),
                Long.valueOf(ksCoin), Long.valueOf(expireTime), Long.valueOf(createTime), Integer.valueOf(cateId)}, this, GiftItem.class, "1")) {
            return;
        }
        this.id = id;
        this.num = num;
        this.ksCoin = ksCoin;
        this.expireTime = expireTime;
        this.createTime = createTime;
        this.type = cateId;
    }
}
