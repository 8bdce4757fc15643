package com.velbeno.gifshow.model.config;

import java.io.Serializable;

/**
 * The config of the "not interested" feedback on feed items.
 */
public class FeedNegativeFeedback implements Serializable {
}
