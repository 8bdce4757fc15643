package request;

/** A builder of a request whose steps return the builder, so calls can chain. */
public interface RequestBuilder<T extends RequestBuilder<T>> {
}
