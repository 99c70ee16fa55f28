/*
 * Robolectric tests that call the plug-ins the way Unity would, against the SDK stubs, and check
 * the newest log entry of a tag, toasts and dialogs. Before each test the game activity is
 * started, BlendIAP.ch is reset to 9 and AsyncTasks are routed to Start.background. Background
 * work then runs only when idle() drains that executor and then the main looper.
 */
package com.dorsaren.huluwa;

import static com.dorsaren.huluwa.AppStartTest.logs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.plugin.JXAvos.JXAvos;
import com.plugin.blendiap.BlendIAP;
import com.plugin.pushMessage.Message;
import com.plugin.update.CheckUpdate;
import com.umeng.message.PushAgent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
	Activity game;
	BlendIAP iap = BlendIAP.Instance();

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// ch is static, so a value set by one test would carry into the next; resetting it gives
		// every test the same channel.
		BlendIAP.ch = 9;
		ShadowPausedAsyncTask.overrideExecutor(Start.background);
	}

	/**
	 * The background tasks run first because their results are posted to the main looper, which is
	 * drained second.
	 */
	static void idle() {
		Start.background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String last(String tag) {
		// The message of the tag's newest entry; this throws IndexOutOfBoundsException when the
		// tag has none.
		return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
	}

	@Test
	public void loginAsksTheSdkAndLogs() {
		iap.login();
		assertEquals("Login Success", last("Unity"));
	}

	@Test
	public void toastShowsTheCopyrightTipButNotFor1() {
		iap.showToast("1");
		idle();
		assertNull(ShadowToast.getLatestToast());
		iap.showToast("0");
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("版权"));
		// Duration 1 is Toast.LENGTH_LONG.
		assertEquals(1, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void orderOnTelecomBills2AndAnswersTheCodeUnityOrdered() {
		iap.setPayBackMethod("OnPay");
		// 46003 maps to 2 (Telecom) in SdkHelper. Ordering 8 bills pay code 2, the stub answers
		// UNPAID (0) with data "2", and BlendIAPListener_order answers with the kept code, giving
		// "8|0".
		Start.setSim(game, "46003");
		iap.order("8");
		assertEquals("pay 2: unpaid", last("SDKControl"));
		assertEquals("UnitySendMessage BlendIAP.OnPay(8|0)", last("Unity"));
		iap.order("5");
		assertEquals("UnitySendMessage BlendIAP.OnPay(5|0)", last("Unity"));
		// With ch 9 on Telecom the order type is -1. It becomes 1 for ch 1 and goes back to -1 on
		// Mobile (46000), where order 4 bills code 4 itself.
		assertEquals(-1, iap.getOrderType());
		BlendIAP.ch = 1;
		assertEquals(1, iap.getOrderType());
		Start.setSim(game, "46000");
		assertEquals(-1, iap.getOrderType());
		iap.order("4");
		assertEquals("pay 4: unpaid", last("SDKControl"));
	}

	@Test
	public void settingsPopupAndIdsComeFromTheSdk() {
		// With no sdk.* properties set, the revive list falls back to "110-111".
		assertEquals("110-111", iap.RevivePayList());
		String[] names = {"defaultSdkId", "quickPay", "buttonType", "exitType", "popup.7", "localProvinceId", "projectId"};
		// Name i gets value i+1. For example, popup.7 gets 5, so RevivePayList returns "5";
		// localProvinceId 6 gives "6/"; and projectId 7 gives channel "7".
		for (int i = 0; i < names.length; i++) System.setProperty("sdk." + names[i], "" + (i + 1));
		assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {iap.GetDefaultID(), iap.IsQuickPay(), iap.IsGetButton(), iap.getExitType()});
		assertEquals("5", iap.RevivePayList());
		assertEquals("6/", iap.getProvince());
		assertEquals("7", iap.getChannel());
		// System properties outlive the test, so they are cleared for the tests that follow.
		for (String name : names) System.clearProperty("sdk." + name);
		iap.GamePause();
		assertEquals(1, iap.encryptPack());
	}

	@Test
	public void exitDependsOnTheChannel() {
		// With ch 9, exit shows a dialog whose positive button leaves the game running, and
		// exitGameUseChannel answers 1.
		iap.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(game.isFinishing());
		assertEquals(1, iap.exitGameUseChannel());
		// For ch 3 and 12, exit shows no new dialog and does not finish the activity.
		for (int ch : new int[] {3, 12}) {
			BlendIAP.ch = ch;
			iap.exitGame();
			assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
			assertFalse(game.isFinishing());
		}
		// ch 5 answers 0 and exits at once.
		BlendIAP.ch = 5;
		assertEquals(0, iap.exitGameUseChannel());
		iap.exitGame();
		assertTrue(game.isFinishing());
	}

	String giftCode(String code) {
		JXAvos.getAvos().QueryGiftCode(code, "Panel");
		idle();
		// Keeps the text between the last "(" and the final ")" of the UnitySendMessage log line.
		// For example, "UnitySendMessage Panel.M(7)" becomes "7".
		return last("Unity").replaceAll(".*\\((.*)\\)", "$1");
	}

	@Test
	public void giftCodesAreFoundAndMarkedUsed() throws Exception {
		File store = File.createTempFile("store", ".json");
		// A is unused with GiftSN 7; B is already used with GiftSN 8.
		Files.writeString(store.toPath(), "{\"GiftCode\":[{\"Code\":\"A\",\"GiftSN\":7,\"Used\":false},{\"Code\":\"B\",\"GiftSN\":8,\"Used\":true}]}");
		System.setProperty("avos.store", store.getPath());
		JXAvos.Init(game);
		// Used B gives -1 and unknown C gives 0. Marking C leaves the file unchanged, A gives its
		// GiftSN 7, and once A is marked it gives -1.
		assertEquals("-1", giftCode("B"));
		assertEquals("0", giftCode("C"));
		JXAvos.getAvos().SetQueryGiftCodeAsUsed("C", "android", "ch1");
		assertFalse(Files.readString(store.toPath()).contains("ch1"));
		assertEquals("7", giftCode("A"));
		JXAvos.getAvos().SetQueryGiftCodeAsUsed("A", "android", "ch1");
		assertEquals("-1", giftCode("A"));
		System.clearProperty("avos.store");
		// With no avos.store, the AVOSCloud stub's store is null and every query fails; B then
		// answers 0 instead of -1.
		JXAvos.Init(game);
		assertEquals("0", giftCode("B"));
	}

	@Test
	public void pushRegistersOnceAndAddsTheTag() {
		Message.Init_App(game.getApplication());
		Message.Init("key", "secret", "channel", "tag");
		idle();
		Message.Init("key", "secret", "channel", "tag");
		idle();
		// Splitting on the phrase and subtracting one counts how often it occurs. For example, "a
		// init success b" splits into 2 parts, which gives 1; a second Init must therefore not
		// register again.
		assertEquals(1, logs("umeng push Message").split("init success").length - 1);
		assertTrue(PushAgent.getInstance(game).getTagManager().tags.contains("tag"));
		Message.Init_Act(game);
		assertTrue(last("umeng push Message").matches("enabled:true  isRegistered:true  DeviceToken:\\w+ .* AppVersionCode:1 AppVersionName:1.0"));
	}

	@Test
	public void updateOffersANewerVersion() {
		CheckUpdate.Init("key", "channel");
		CheckUpdate.EnableLog();
		CheckUpdate.Check();
		idle();
		// Without update.newestVersionCode the newest version is 0, so no dialog is offered.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		System.setProperty("update.newestVersionCode", "2");
		CheckUpdate.Check();
		idle();
		// Cleared at once so later tests see no newer version. The dialog was already shown while
		// 2 exceeded the app's version code 1.
		System.clearProperty("update.newestVersionCode");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("key key, channel channel: app 1, newest 2", last("UmengUpdateAgent"));
	}
}
