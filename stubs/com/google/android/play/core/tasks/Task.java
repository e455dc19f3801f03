// Stand-in for Play Core's Task: an already completed task, so every listener runs at once.
package com.google.android.play.core.tasks;

public class Task<T> {
  private final T result;
  private final Exception exception;

  /** A task that succeeded with result when exception is null, and failed otherwise. */
  public Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }

  /** Success listener. */
  public Task<T> a(c_2<T> listener) {
    if (isSuccessful()) {
      listener.a(result);
    }
    return this;
  }

  /** Failure listener. */
  public Task<T> a(b_2 listener) {
    if (!isSuccessful()) {
      listener.a(exception);
    }
    return this;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public T getResult() {
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
