// Stand-in for Firebase Remote Config's obfuscated settings object and its builder a_2.
package com.google.firebase.remoteconfig;

public class h {
  final long minimumFetchIntervalSeconds;

  private h(long minimumFetchIntervalSeconds) {
    this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
  }

  public static class a_2 {
    private long minimumFetchIntervalSeconds;

    /** Sets the minimum fetch interval in seconds. */
    public a_2 a(long minimumFetchIntervalSeconds) {
      this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
      return this;
    }

    /** Builds the settings. */
    public h a() {
      return new h(minimumFetchIntervalSeconds);
    }
  }
}
