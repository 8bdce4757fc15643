package ads.callback;

/**
 * The two methods map positions in opposite directions, between raw and display indices.
 */
public interface IndexConverter {

    /**
     * 将实际 index 转换为用于展示的 index
     */
    int toDisplayIndex(int pos);

    /**
     * 将用于展示的 index 转换为实际 index
     */
    int toRawIndex(int pos);
}
