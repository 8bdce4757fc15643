package inference.scheduler.perf;

/**
 * Identifies one processor of a pipeline in the perf records.
 */
public final class ProcessorKey {
    public final String name;

    public ProcessorKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProcessorKey && name.equals(((ProcessorKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
