/*
 * Robolectric tests of start-up: starting the application on SIMs of different operators, the game
 * activity hosting the Unity player view, and each channel's WeChat entry activity finishing after
 * it takes its intent. Logs are checked through ShadowLog as the string form of each tag's entry
 * list.
 */
package com.dorsaren.huluwa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	static String logs(String tag) {
		// A tag with no entries gives "[]", which the equality checks below rely on.
		return ShadowLog.getLogsForTag(tag).toString();
	}

	/** Starts the app as Android does, on a SIM of the given operator. */
	static void startApp(String operator) {
		// The operator is set before the application is created, so anything read during onCreate
		// already sees it.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setSimOperator(operator);
		// Clearing first lets each start be judged on its own logs, not on those of the previous
		// start.
		ShadowLog.clear();
		MyApplication app = new MyApplication();
		// The application is made by hand, so its base context must be attached before onCreate
		// runs.
		app.attachBaseContext(RuntimeEnvironment.getApplication());
		app.onCreate();
	}

	@Test
	public void appStartInitsTheSdkOfTheOperator() {
		// In SdkHelper, 46001 maps to 3 (Unicom), 46000 to 1 (Mobile) and 310260 to 0. Each
		// operator must leave only its own SDK's log line, and the last must leave neither.
		startApp("46001");
		assertTrue(logs("").contains("unicom application init resulut"));
		assertEquals("[]", logs("Helper"));
		startApp("46000");
		assertTrue(logs("Helper").contains("install asked"));
		assertEquals("[]", logs(""));
		startApp("310260");
		assertEquals("[]", logs("Helper"));
		assertEquals("[]", logs(""));
	}

	@Test
	public void gameScreenShowsTheUnityPlayer() {
		ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		Activity activity = game.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertSame(activity, UnityPlayer.currentActivity);
		// Runs the rest of the lifecycle so that the pause, stop and destroy handlers are
		// exercised too.
		game.pause().stop().destroy();
	}

	@Test
	public void eachWeChatEntryTakesTheResultAndFinishes() throws Exception {
		// Each prefix, or none, names the package com.dorsaren.huluwa.<prefix>wxapi that must hold
		// a WXEntryActivity.
		for (String channel : new String[] {"", "OPPO.", "wali.", "yx4399.", "huawei.", "lenovo.", "youku.", "tencent.", "bd.", "qihu360."}) {
			Class<? extends Activity> cls = Class.forName("com.dorsaren.huluwa." + channel + "wxapi.WXEntryActivity").asSubclass(Activity.class);
			// Throws NameNotFoundException when the activity is not declared in the manifest,
			// which fails the test for that channel.
			RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0);
			Intent intent = new Intent().putExtra("_wxapi_command_type", 1);
			// Finishing right after setup means the activity ended itself while being created.
			assertTrue(Robolectric.buildActivity(cls, intent).setup().get().isFinishing());
		}
	}
}
