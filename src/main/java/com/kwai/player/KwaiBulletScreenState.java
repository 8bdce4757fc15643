package com.kwai.player;

/** The state of the bullet screen of a player, reported to its listener. */
public final class KwaiBulletScreenState {
}
