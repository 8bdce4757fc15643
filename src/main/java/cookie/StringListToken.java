package cookie;

import java.util.List;

/**
 * Concrete subclass that fixes the List<? extends String> type argument.
 */
public final class StringListToken extends ki.a_2<List<? extends String>> {
}
