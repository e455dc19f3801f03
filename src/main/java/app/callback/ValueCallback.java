package app.callback;

/**
 * Callback called with a value.
 *
 * @param <T> The type of the value passed to the callback.
 */
public interface ValueCallback<T> {

  /**
   * Called with a value.
   *
   * @param value The value.
   */
  void accept(T value);
}
