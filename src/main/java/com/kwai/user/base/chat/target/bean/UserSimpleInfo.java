package com.kwai.user.base.chat.target.bean;

import java.io.Serializable;

/**
 * A chat user's short info, tagged with the sub business it belongs to.
 */
public class UserSimpleInfo implements Serializable {
    public String mSubBiz;

    public String getSubBiz() {
        return mSubBiz;
    }
}
