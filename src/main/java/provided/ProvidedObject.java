package provided;

/**
 * What a performance provider (app/perf/provider/ProviderHolder.Provider2) creates.
 */
public interface ProvidedObject {
}
