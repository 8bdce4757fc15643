/*
 * Declares a single callback through which a RecyclerView adapter is handed to an implementer.
 */
package app.util3;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterRegistrar {

    void registerAdapter(RecyclerView.Adapter adapter);
}
