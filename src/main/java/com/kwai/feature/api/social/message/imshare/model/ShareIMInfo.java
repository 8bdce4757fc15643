package com.kwai.feature.api.social.message.imshare.model;

import java.io.Serializable;

/**
 * One IM conversation that content can be shared to, as the IM plugin lists it.
 */
public class ShareIMInfo implements Serializable {
}
