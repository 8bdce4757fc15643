package listenable;

import listener.DataSourceListener;
import model.GrootModel;

/**
 * A data source that listeners can follow.
 */
public interface Listenable<MODEL extends GrootModel> {
    void addListener(DataSourceListener<MODEL> listener);

    void removeListener(DataSourceListener<MODEL> listener);
}
