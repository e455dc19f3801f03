// Stand-in for Unity's game activity: shows a plain dark placeholder view where the game would render.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View gameView = new View(this);
    gameView.setBackgroundColor(Color.rgb(0x12, 0x12, 0x1a));
    setContentView(gameView);
  }
}
