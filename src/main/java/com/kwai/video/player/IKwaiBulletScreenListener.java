/*
 * Receives a ServiceHolder and its new KwaiBulletScreenState whenever a bullet-screen state change
 * is reported.
 */
package com.kwai.video.player;

import com.kwai.player.KwaiBulletScreenState;

import bulletscreen.ServiceHolder;

public interface IKwaiBulletScreenListener {
    void onBulletScreenStateChange(ServiceHolder holder, KwaiBulletScreenState state);
}
