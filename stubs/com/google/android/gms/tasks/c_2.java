// Stand-in for Google Play services' obfuscated task completion listener.
package com.google.android.gms.tasks;

@FunctionalInterface
public interface c_2<T> {
  void a(Task<T> task);
}
