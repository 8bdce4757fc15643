package item;

/** One entry of an adapter.ItemAdapter list. */
public interface AdapterItem {
}
