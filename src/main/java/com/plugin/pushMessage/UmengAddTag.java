/*
 * Adds one tag through the push agent's tag manager on an AsyncTask background thread, printing
 * the stack trace of any exception instead of rethrowing it.
 */
package com.plugin.pushMessage;

import android.os.AsyncTask;

import com.umeng.message.PushAgent;

class UmengAddTag extends AsyncTask<Void, Void, Void> {
	
	PushAgent mPushAgent;
	String mtag;
		
	public UmengAddTag(PushAgent push, String tag) {
		mPushAgent = push;
		mtag = tag;
	}

	protected Void doInBackground(Void... arg0) {
		try {
			//Add a tag
			mPushAgent.getTagManager().add(mtag);
		}  catch (Exception e) {
    		e.printStackTrace();
    	}
		return null;				
	}
}
