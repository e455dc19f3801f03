// Stand-in for Play Core's obfuscated app update info: availability, install status and the
// allowed update types.
package com.google.android.play.core.a;

public class a_2 {
  private final int availability;
  private final int installStatus;
  private final boolean flexibleAllowed;
  private final boolean immediateAllowed;

  public a_2(int availability, int installStatus, boolean flexibleAllowed, boolean immediateAllowed) {
    this.availability = availability;
    this.installStatus = installStatus;
    this.flexibleAllowed = flexibleAllowed;
    this.immediateAllowed = immediateAllowed;
  }

  /** Update availability: 1 none, 2 available, 3 developer-triggered update in progress. */
  public int c() {
    return availability;
  }

  /** Install status: 11 downloaded, 0 unknown. */
  public int d() {
    return installStatus;
  }

  /** Whether update type 0 (flexible) or 1 (immediate) is allowed; never when none is available. */
  public boolean a(int updateType) {
    if (availability == 1) {
      return false;
    }
    return updateType == 0 ? flexibleAllowed : updateType == 1 && immediateAllowed;
  }
}
