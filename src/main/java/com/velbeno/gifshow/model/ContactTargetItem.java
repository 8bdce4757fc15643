package com.velbeno.gifshow.model;

import com.kwai.framework.model.user.User;

import java.io.Serializable;

/**
 * A contact picked as the target of a share or mention.
 */
public class ContactTargetItem implements Serializable {

    public User mUser;
}
