package plc.presenter;

/**
 * The overall configuration that a PLC entry builds its presenter from.
 */
public class PresenterConfig {
}
