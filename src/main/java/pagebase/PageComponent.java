package pagebase;

/**
 * A page of the host screen (fragmenthost.ScanFragmentHost is one).
 */
public interface PageComponent {
}
