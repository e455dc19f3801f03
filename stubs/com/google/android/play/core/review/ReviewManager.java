// Stand-in for Play Core's in-app review manager: both steps succeed at once and show no UI.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
  private static final String TAG = "ReviewManager";

  public Task<ReviewInfo> requestReviewFlow() {
    return new Task<>(new ReviewInfo(), null);
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
    Log.d(TAG, "review flow finished");
    return new Task<>(null, null);
  }
}
