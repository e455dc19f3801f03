// Stand-in for Google Play services' Task: an already completed task; listeners are called at once.
package com.google.android.gms.tasks;

public class Task<T> {
  private final boolean successful;
  private final T result;

  public Task(boolean successful, T result) {
    this.successful = successful;
    this.result = result;
  }

  /** Adds a completion listener; the task is already complete, so it runs now. */
  public Task<T> a(c_2<T> listener) {
    listener.a(this);
    return this;
  }

  /** Whether the task succeeded. */
  public boolean b() {
    return successful;
  }

  /** The task's result. */
  public T d() {
    return result;
  }
}
