/*
 * Single-method callback that receives an ArrayList of strings.
 */
package kds.network;

import java.util.ArrayList;

public interface StringListCallback {
    void onStringsReady(ArrayList<String> strings);
}
