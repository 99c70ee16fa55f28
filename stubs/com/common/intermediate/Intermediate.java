// Stand-in for the channel layer's exit: ends the game's activity.
package com.common.intermediate;

import com.unity3d.player.UnityPlayer;

public class Intermediate {
	public static void ExitGame() {
		UnityPlayer.currentActivity.finish();
	}
}
