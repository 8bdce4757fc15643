package com.velbeno.gifshow.calvelio;

/** What hosts the free-traffic activators (CalveLioManager). */
public interface CalveLioHost {
}
