// Stand-in for Unity's UnityPlayer: logs each message sent to a game object instead of delivering it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
  public static void UnitySendMessage(String gameObject, String method, String message) {
    Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + ": " + message);
  }
}
