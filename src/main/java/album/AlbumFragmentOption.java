package album;

/** The album page's pick mode and the task it runs for. */
public class AlbumFragmentOption {
    public boolean singleSelect;
    public String taskId;
    public int tabType;

    public static class Builder {
        private final AlbumFragmentOption option = new AlbumFragmentOption();

        public Builder setSingleSelect(boolean singleSelect) {
            option.singleSelect = singleSelect;
            return this;
        }

        public Builder setTaskId(String taskId) {
            option.taskId = taskId;
            return this;
        }

        public Builder setTabType(int tabType) {
            option.tabType = tabType;
            return this;
        }

        public AlbumFragmentOption build() {
            return option;
        }
    }
}
