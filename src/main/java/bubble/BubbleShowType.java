package bubble;

/** How a bubble is shown; BubbleParams requires one. Bubbles are shown as popups (BubblePopup). */
public enum BubbleShowType {
    POPUP
}
