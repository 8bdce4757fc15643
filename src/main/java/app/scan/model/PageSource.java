/*
 * Contract for anything that exposes its scan pages in a SparseArray.
 */
package app.scan.model;

import android.util.SparseArray;

public interface PageSource {

    SparseArray<ScanPage> getPages();
}
