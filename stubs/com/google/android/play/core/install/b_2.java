// Stand-in for Play Core's obfuscated install state listener.
package com.google.android.play.core.install;

public interface b_2 {
  void a(a_2 state);
}
