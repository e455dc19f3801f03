// Stand-in for Play Core's review info: an opaque token passed from request to launch.
package com.google.android.play.core.review;

public class ReviewInfo {
}
