package gameparams;

/** The parameters of a mini-game-center bridge call (app.gamecenter.bridge.GameCenterBridgeApi); the program reads none of them. */
public class CouponUsedParams {
}
