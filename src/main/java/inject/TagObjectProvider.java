package inject;

import objects.ObjectProvider;

/** An ObjectProvider under the name the live tab module uses. */
public interface TagObjectProvider extends ObjectProvider {
}
