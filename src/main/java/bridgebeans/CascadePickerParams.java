package bridgebeans;

/**
 * Params of ui.showPicker: the cascading picker's request (params.CascadePickerParams).
 */
public class CascadePickerParams extends params.CascadePickerParams {
}
