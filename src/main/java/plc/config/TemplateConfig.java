package plc.config;

/**
 * The PLC template configuration that an entry host hands out.
 */
public class TemplateConfig {
}
