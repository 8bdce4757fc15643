package config;

/**
 * What the init manager hands each start-up module before it runs (InitModule.onInitConfig).
 */
public class InitConfig {
}
