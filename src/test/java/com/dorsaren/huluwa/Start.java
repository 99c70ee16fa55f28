/*
 * Drives the game from a script instead of checking it. Each non-blank line not starting with "#"
 * in the file named by -Dcalls is echoed with "> " and then handled. A line sets the SIM, taps a
 * dialog button, or reflectively sets a static field or calls a method, printing any return value
 * with "< ". After each line, idle() runs pending work and prints each new toast, each newly shown
 * dialog with its visible buttons, and whether the activity is finishing.
 */
package com.dorsaren.huluwa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (see README): launches the game and plays Unity's part, one call of the file that -Dcalls
 * names a line: "Class.method arg ...", "Class.field=value", "sim MCCMNC" or "tap BUTTON".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Static so that PluginsTest can route AsyncTasks to the same paused executor, which runs
	 * tasks only on runAll.
	 */
	static final PausedExecutorService background = new PausedExecutorService();
	Activity activity;
	/**
	 * The toast and dialog already printed, so idle() reports each only once.
	 */
	Object shownToast, shownDialog;

	@Test
	public void run() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// Without -Dcalls, Paths.get receives null and the run fails with a NullPointerException.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			// Trimming first keeps leading spaces from producing an empty first word.
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("sim")) {
				setSim(activity, words[1]);
			} else if (words[0].equals("tap")) {
				// words[1] is a button constant such as -1, which is BUTTON_POSITIVE. This throws
				// a NullPointerException if no dialog has been shown yet.
				ShadowAlertDialog.getLatestAlertDialog().getButton(Integer.parseInt(words[1])).performClick();
			} else {
				call(words);
			}
			idle();
		}
	}

	static void setSim(Activity activity, String operator) {
		// Both contexts are set, so code that asks either the activity or the application sees the
		// same operator.
		for (Context c : new Context[] {activity, activity.getApplication()}) {
			shadowOf(c.getSystemService(TelephonyManager.class)).setSimOperator(operator);
		}
	}

	void call(String[] words) throws Exception {
		// For example, "com.plugin.blendiap.BlendIAP.ch=1" gives class BlendIAP, field ch and
		// value "1". "com.plugin.blendiap.BlendIAP.order 8" gives method order with one argument.
		String[] assign = words[0].split("=", 2);
		int dot = assign[0].lastIndexOf('.');
		Class<?> cls = Class.forName(assign[0].substring(0, dot));
		String name = assign[0].substring(dot + 1);
		if (assign.length == 2) {
			Field field = cls.getDeclaredField(name);
			field.setAccessible(true);
			// The null target means only static fields can be set.
			field.set(null, arg(field.getType(), assign[1]));
			return;
		}
		// The activity or application class targets the running instance; any other class gives
		// null here.
		Object target = arg(cls, null);
		for (Method m : cls.getMethods()) {
			// Otherwise the target comes from a public static no-argument method returning the
			// class, such as BlendIAP.Instance(). Only the first one found is used, and getMethods
			// has no set order.
			if (target == null && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && m.getReturnType() == cls) {
				target = m.invoke(null);
			}
		}
		for (Method m : cls.getMethods()) {
			// Methods are matched only by name and argument count, so overloads with the same
			// count can't be told apart.
			if (m.getName().equals(name) && m.getParameterCount() == words.length - 1) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) args[i] = arg(m.getParameterTypes()[i], words[i + 1]);
				Object result = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
				// A null result still prints as "< null".
				if (m.getReturnType() != void.class) System.out.println("< " + result);
				return;
			}
		}
		throw new NoSuchMethodException(Arrays.toString(words));
	}

	Object arg(Class<?> type, String word) {
		// Order matters: ints are parsed first. Any type the activity is an instance of, Object
		// included, gets the activity, and a String parameter falls through to the word itself.
		if (type == int.class) return Integer.parseInt(word);
		if (type.isInstance(activity)) return activity;
		if (type.isInstance(activity.getApplication())) return activity.getApplication();
		return word;
	}

	void idle() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (toast != null && toast != shownToast) {
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
			shownToast = toast;
		}
		if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
			System.out.print("[dialog] " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			// -1, -2 and -3 are the positive, negative and neutral buttons; visibility 0 is
			// View.VISIBLE. Output such as "[tap -1: Update]" gives the next tap line to write.
			for (int b = -1; b >= -3; b--) {
				Button button = dialog.getButton(b);
				if (button != null && button.getVisibility() == 0) System.out.print(" [tap " + b + ": " + button.getText() + "]");
			}
			System.out.println();
			shownDialog = dialog;
		}
		if (activity.isFinishing()) System.out.println("[activity finishing]");
	}
}
