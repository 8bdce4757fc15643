package com.velbeno.gifshow.plugin.impl.growth.reddot;

/** A kind of red-dot protection that app.host.RedDotHost is asked about. */
public class RedDotProtectionType {
}
