package com.velbeno.gifshow.gamecenter.api.model;

/** The parameters of a mini-game-center download bridge call (app.gamecenter.bridge.GameCenterBridgeApi); the program reads none of them. */
public class GameCenterDownloadParams {

    /** The state of a game download that the bridge answers with. */
    public static class DownloadStatus {
    }
}
