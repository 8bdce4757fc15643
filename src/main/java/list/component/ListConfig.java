package list.component;

/** How a component list is set up: where its data items come from. */
public class ListConfig {
    private final DataProvider dataProvider;

    public ListConfig(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    /** Whether the list's first page may be requested: it has no data items yet. */
    public boolean canTriggerFirstPage() {
        return dataProvider.getItemCount() == 0;
    }

    /** The data items of the list, without headers or the load-more footer. */
    public interface DataProvider {
        int getItemCount();
    }
}
