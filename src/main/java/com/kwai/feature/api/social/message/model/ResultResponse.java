package com.kwai.feature.api.social.message.model;

import java.io.Serializable;

/**
 * The server's reply to a group result query, read by the IM plugin.
 */
public class ResultResponse implements Serializable {
}
