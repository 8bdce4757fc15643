package com.kwai.feature.api.social.message.model;

import java.io.Serializable;

/**
 * A user or group chosen as a share target in the IM plugin.
 */
public class IMShareTargetInfo implements Serializable {
}
