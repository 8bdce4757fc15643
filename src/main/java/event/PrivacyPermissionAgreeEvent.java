package event;

/** Posted on RxBus when the user agrees to the privacy policy. */
public class PrivacyPermissionAgreeEvent {
}
