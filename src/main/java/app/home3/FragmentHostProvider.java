/*
 * Supplies a ScanFragmentHost and lets callers reset the provider.
 */
package app.home3;

import fragmenthost.ScanFragmentHost;

public interface FragmentHostProvider {

    public ScanFragmentHost getFragmentHost();

    public void reset();
}
