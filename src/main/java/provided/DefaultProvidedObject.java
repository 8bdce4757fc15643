package provided;

/**
 * The plain object that the fallback performance provider creates.
 */
public class DefaultProvidedObject implements ProvidedObject {
}
