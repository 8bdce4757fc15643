package container;

/** A fragment that hosts KRN page fragments as its children (e.g. a tab or floating container). */
public interface ParentContainer {
}
