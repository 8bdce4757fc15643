package com.kwai.framework.model.channel;

import java.io.Serializable;

/**
 * A hot channel (topic tab) of the home feed.
 */
public class HotChannel implements Serializable {
}
