package list.component;

/**
 * A row module that stands for no module instance of its own: its rows are told apart by cache
 * key and host params alone.
 */
public interface VirtualItem extends KrnInitParams {
}
