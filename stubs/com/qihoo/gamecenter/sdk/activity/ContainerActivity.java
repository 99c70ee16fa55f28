// Stand-in for the channel SDK's container activity: Matrix.invokeActivity reads the intent made for it.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
