package com.kwai.component.stargateegg.model;

/**
 * Where an egg's video sits in its popup.
 */
public enum StargateEggGravity {
    CENTER,
    BOTTOM
}
