// Stand-in for Play Core's obfuscated task success listener.
package com.google.android.play.core.tasks;

public interface c_2<T> {
  void a(T result);
}
