package event;

/** Posted on the RxBus once the QR plugin's mmu_new_lib native library is loaded. */
public class MmuLibLoadedEvent {
}
