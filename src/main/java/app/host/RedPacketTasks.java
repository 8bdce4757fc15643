package app.host;

/**
 * The red-packet task side of a page's components.
 */
public final class RedPacketTasks {
    private RedPacketTasks() {
    }

    /** A page component that red-packet tasks may drive (component.PlayerControlView, TitleSetter...). */
    public interface RedPacketTaskItem {
    }
}
