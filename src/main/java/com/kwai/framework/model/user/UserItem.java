package com.kwai.framework.model.user;

import java.io.Serializable;

/**
 * A user as a list (e.g. people you may know) shows it.
 */
public class UserItem implements Serializable {
}
