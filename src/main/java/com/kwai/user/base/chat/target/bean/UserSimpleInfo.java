package com.kwai.user.base.chat.target.bean;

import com.velbeno.gifshow.util.rx.RxBus;

import java.io.Serializable;

/**
 * A chat user's short info, tagged with the sub business it belongs to.
 */
public class UserSimpleInfo implements Serializable {
    public String mSubBiz;
    public String mId;
    /** The alias the current user gave this user. */
    public String mAlias;

    public String getSubBiz() {
        return mSubBiz;
    }

    /** Tells the views that show this user (they listen on RxBus) that the info changed. */
    public void notifyChanged() {
        RxBus.INSTANCE.post(this);
    }
}
