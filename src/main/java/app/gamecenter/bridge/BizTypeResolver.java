/*
 * Returns the fixed bizType "game" and ignores the api argument.
 */
package app.gamecenter.bridge;

/**
 * GameCenterBridgeApi 的默认 bizType
 */
public final class BizTypeResolver {

    public static String getBizType(GameCenterBridgeApi api) {
        return "game";
    }
}
