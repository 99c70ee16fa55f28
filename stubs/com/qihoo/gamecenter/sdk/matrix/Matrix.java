// Stand-in for the channel SDK: shows the exit dialog (function_code 2050) that the intent asks for,
// and hands the player's choice to the callback as {"which":N}: 0 keep playing, 1 exit.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	public static final int EXIT = 2050;

	public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
		if (intent.getIntExtra("function_code", 0) != EXIT) return;
		DialogInterface.OnClickListener choice = (dialog, button) ->
				callback.onFinished("{\"which\":" + (button == DialogInterface.BUTTON_POSITIVE ? 0 : 1) + "}");
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Keep playing", choice).setNegativeButton("Exit", choice).show();
	}
}
