/*
 * Looks up in-app gift codes in the cloud GiftCode table and reports each result to a named Unity
 * object through UnitySendMessage. Init must run before any query. QueryGiftCode keeps the first
 * matching record so that SetQueryGiftCodeAsUsed can later mark that same record as used.
 */
package com.plugin.JXAvos;

import android.app.Activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.unity3d.player.UnityPlayer;

import java.util.List;

//应用内礼品码
public class JXAvos{

	static JXAvos jxAvos = null;
	public static JXAvos getAvos() {
		if(jxAvos==null){
			jxAvos = new JXAvos();
		}
		return jxAvos;
	}

	public static void Init(Activity act){
		AVOSCloud.initialize(act,"YOUR_AVOS_APP_ID","YOUR_AVOS_APP_KEY");
	}
	
	private AVObject QueryedAVObject = null;
	private String cbName = "";
	public void QueryGiftCode(String giftCode,String cbObjName){
		// Reset first, so a failed or empty lookup leaves SetQueryGiftCodeAsUsed with nothing to
		// update.
		QueryedAVObject = null;
		cbName = cbObjName;
		AVQuery<AVObject> query = new AVQuery<AVObject>("GiftCode");
		query.whereEqualTo("Code", giftCode);
		query.findInBackground(new FindCallback<AVObject>() {
			public void done(List<AVObject> avObjects,AVException avException) {
				// Replies "0" on error or no match and "-1" for a used code; otherwise it sends
				// GiftSN as text, so a GiftSN of 5 sends "5".
				if (avException == null && avObjects.size() > 0) {
					QueryedAVObject = avObjects.get(0);
					String sGiftSN = "-1";
					if(!QueryedAVObject.getBoolean("Used")){
						sGiftSN=String.valueOf(QueryedAVObject.getInt("GiftSN"));
					}
					UnityPlayer.UnitySendMessage(cbName, "OnGiftCodeQueryResult" , sGiftSN );
				}else{
					UnityPlayer.UnitySendMessage(cbName, "OnGiftCodeQueryResult" , "0" );
				}

			}
		});
	}
	
	public void SetQueryGiftCodeAsUsed(String giftCode,String platform,String useChannel){
		if(QueryedAVObject!=null){
			QueryedAVObject.put("Used", true);
			QueryedAVObject.put("Platform", platform);
			QueryedAVObject.put("UseChannel", useChannel);
			QueryedAVObject.saveInBackground();
		}
	}
}
