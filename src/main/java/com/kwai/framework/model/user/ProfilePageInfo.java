package com.kwai.framework.model.user;

/**
 * A user-profile value that app/converter stores in the database as JSON text.
 */
public class ProfilePageInfo {
}
