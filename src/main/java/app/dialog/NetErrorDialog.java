/*
 * Shows a non-cancelable dialog inflated from the net-error layout whose one wired button passes 1
 * to the caller's callback and then dismisses the dialog. onCreate picks a title-less style,
 * onCreateView inflates through data binding and attaches the click listener, and onStart dims,
 * sizes and centers the window each time the dialog starts. The caller sets callback before the
 * user clicks, and onDestroy clears it.
 */
package app.dialog;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.callback.ValueCallback;

import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.DialogNetErrorBinding;

/**
 * Network error dialog.
 *
 */
public class NetErrorDialog extends DialogFragment {
  /**
   * Dialog width in density-independent pixels, converted to pixels in onStart.
   */
  private static final int WIDTH_IN_DP = 320;

  /**
   * Assigned in onCreateView, so bindListeners must not run before the view is inflated.
   */
  public DialogNetErrorBinding binding;

  /**
   * The callback called when the user clicks on the agree button of the dialog.
   */
  public ValueCallback<Integer> callback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // A transparent window background lets the inflated layout's own background show instead of
    // the window's.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_net_error, container, false);
    bindListeners();

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    callback = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Back presses and outside touches are both blocked, so the agree button is the only path in
    // this code that closes the dialog.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.dimAmount = 0.8f;
    window.setAttributes(lp);

    Resources resources = App.instance.getResources();
    // Rounds to the nearest pixel: at density 2.0, 320 * 2.0 + 0.5 = 640.5 becomes 640, and at
    // density 1.5, 480.5 becomes 480.
    int width = (int) (WIDTH_IN_DP * resources.getDisplayMetrics().density + 0.5);
    window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
  }

  public void bindListeners() {
    binding.btnAgree.setOnClickListener(this::onAgreeClicked);
  }

  private void onAgreeClicked(View view) {
    // The callback is null if it was never set or after onDestroy; the click still dismisses.
    if (callback != null) {
      callback.accept(1);
    }
    try {
      // The state-loss variant lets the dismissal go ahead after the host has saved its state; any
      // exception is printed and otherwise ignored.
      dismissAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
