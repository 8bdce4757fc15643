package switchinit;

/**
 * Extra options for ISwitchConfig.init.
 */
public class InitOptions {
}
