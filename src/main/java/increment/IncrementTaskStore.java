/*
 * Storage contract for increment items: saving or inserting single items, querying by name one at
 * a time or as a list, listing all items, and clearing them. Both queries may return null, but
 * listItems may not.
 */
package increment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import incrementstore.IncrementItem;

public interface IncrementTaskStore {
   void saveItem(@NotNull String name, @NotNull String version, int type, @NotNull String path, @NotNull String digest);

   @Nullable
   List<IncrementItem> queryItems(@NotNull List<String> names);

   @Nullable
   IncrementItem queryItem(@NotNull String name);

   @NotNull
   List<IncrementItem> listItems();

   void insertItem(@NotNull IncrementItem item);

   void clearItems();
}
