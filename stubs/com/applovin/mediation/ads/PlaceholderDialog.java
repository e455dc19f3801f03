// Stand-in helper for AppLovin MAX's full-screen ads: a full-screen dialog with a solid colour
// and the word "Ad", dismissed by a tap.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderDialog {
  /** Shows the placeholder; onDismiss runs when it is closed. */
  public static Dialog show(Activity activity, DialogInterface.OnDismissListener onDismiss) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    TextView view = new TextView(activity);
    view.setText("Ad");
    view.setTextColor(Color.WHITE);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(Color.DKGRAY);
    view.setOnClickListener(v -> dialog.dismiss());
    dialog.setContentView(view);
    dialog.setOnDismissListener(onDismiss);
    dialog.show();
    return dialog;
  }
}
