package evaluator;

import adapter.DataAdapter;

import com.kwai.library.wolverine.entity.ElementType;

import metrics.PerformanceItem;

/**
 * Rates one kind of device element from the data of its own adapter: the adapter is made once,
 * and each item is built from what it holds at that moment.
 */
public abstract class TypePerformanceEvaluator extends evaluation.TypePerformanceEvaluator<DataAdapter> {
    private final ElementType elementType;
    private DataAdapter dataAdapter;

    protected TypePerformanceEvaluator(ElementType elementType) {
        this.elementType = elementType;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public abstract DataAdapter createDataAdapter();

    public abstract PerformanceItem buildElement(DataAdapter dataAdapter);

    @Override
    public PerformanceItem createItem() {
        if (dataAdapter == null) {
            dataAdapter = createDataAdapter();
        }
        cachedItem = buildElement(dataAdapter);
        return cachedItem;
    }

    @Override
    public void close() {
        super.close();
        if (dataAdapter != null) {
            dataAdapter.stop();
        }
    }
}
