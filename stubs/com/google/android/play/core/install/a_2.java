// Stand-in for Play Core's obfuscated install state: only the install status (11 = downloaded).
package com.google.android.play.core.install;

public class a_2 {
  private final int installStatus;

  public a_2(int installStatus) {
    this.installStatus = installStatus;
  }

  /** Install status. */
  public int a() {
    return installStatus;
  }
}
