package creation;

/** What the camera does with a photo it is started with. */
public class ActionData {
}
