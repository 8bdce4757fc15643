package app.util5;

/**
 * Pool contract: acquire an instance, or release a non-null one back and learn whether it was
 * accepted.
 */
public interface ObjectPool<T> {

  public T acquire();

  public boolean release(@androidx.annotation.NonNull T instance);
}
