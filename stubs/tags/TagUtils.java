package tags;

/**
 * Stand-in for React Native's tag rules (react-android is not served): root views get the tags 1,
 * 11, 21, ... from native code, so a tag ending in 1 is native; JS gives every other view its tag.
 */
public final class TagUtils {
    private TagUtils() {
    }

    public static boolean isNativeTag(int tag) {
        return tag % 10 == 1;
    }
}
