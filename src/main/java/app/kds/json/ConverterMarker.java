/*
 * Empty marker interface with no methods; only its type carries meaning.
 */
package app.kds.json;

public interface ConverterMarker {
}
