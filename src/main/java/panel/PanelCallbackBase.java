package panel;

/** Base of the panel plugin contracts (a type only). */
public interface PanelCallbackBase {
}
