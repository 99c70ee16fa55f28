/*
 * Static Unity-facing hooks for the Umeng update agent: Init sets the key and channel, Check runs
 * an update check on the UI thread, and EnableLog turns on debug output.
 */
package com.plugin.update;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;
import com.unity3d.player.UnityPlayer;

public class CheckUpdate 
{
	public static void Init(String appKey, String channel) {
		UmengUpdateAgent.setAppkey(appKey);
		UmengUpdateAgent.setChannel(channel);
	}
	
	public static void Check()
	{
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
			
			@Override public void run() { 
							UmengUpdateAgent.update(UnityPlayer.currentActivity);
						}
		}); 		
	}
	
	public static void EnableLog()
	{
		UpdateConfig.setDebug(true); 
	}
}
