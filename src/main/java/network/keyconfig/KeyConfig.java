package network.keyconfig;

/** The key config the server sends the app at start, login and logout. */
public class KeyConfig {
    public BaseConfig mBaseConfig;
}
