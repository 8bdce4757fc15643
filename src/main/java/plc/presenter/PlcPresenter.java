package plc.presenter;

/**
 * The presenter that a PLC entry creates from its {@link PresenterConfig}.
 */
public interface PlcPresenter {
}
