package com.velbeno.gifshow.autoplay.live;

/** How a live feed's player is cached (app/live/overlay/LiveAudienceViewFactory); nothing reads a member. */
public class LiveCacheStrategy {
}
