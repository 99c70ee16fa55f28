// Stand-in for the push SDK's agent: one per app; enable registers at once and hands the callback a
// device token made here; tags are kept by the tag manager.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {
	private static PushAgent agent;
	private final Context app;
	private final TagManager tagManager = new TagManager();
	UmengNotificationClickHandler clickHandler;
	String appKey, secret, channel, registrationId;

	private PushAgent(Context app) {
		this.app = app;
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (agent == null || agent.app != context.getApplicationContext()) agent = new PushAgent(context.getApplicationContext());
		return agent;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }
	public void onAppStart() { Log.i("PushAgent", "app started"); }
	public boolean isEnabled() { return registrationId != null; }
	public boolean isRegistered() { return registrationId != null; }
	public String getRegistrationId() { return registrationId; }
	public void setMessageChannel(String channel) { this.channel = channel; }
	public TagManager getTagManager() { return tagManager; }

	public void setAppkeyAndSecret(String appKey, String secret) {
		this.appKey = appKey;
		this.secret = secret;
	}

	public void enable(IUmengRegisterCallback callback) {
		// The token is random hex made here, once per agent, not one issued by the push service.
		if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
		callback.onRegistered(registrationId);
	}

	public static class TagManager {
		public final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<String>());

		public void add(String... tag) {
			Collections.addAll(tags, tag);
			Log.i("PushAgent", "tags " + tags);
		}
	}
}
