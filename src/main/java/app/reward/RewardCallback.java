package app.reward;

/**
 * Receives the result of a rewarded ad.
 *
 * @param <T> The type of the result.
 */
public interface RewardCallback<T> {
  void onResult(T result);
}
