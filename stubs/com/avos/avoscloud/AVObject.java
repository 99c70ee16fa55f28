// Stand-in for the cloud store's object: one object of the local store, saved by writing the store back.
package com.avos.avoscloud;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AVObject {
	private final JSONObject store;
	private final JSONObject fields;

	AVObject(JSONObject store, JSONObject fields) {
		this.store = store;
		this.fields = fields;
	}

	public boolean getBoolean(String key) {
		return fields.optBoolean(key);
	}

	public int getInt(String key) {
		return fields.optInt(key);
	}

	public void put(String key, Object value) {
		try {
			fields.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void saveInBackground() {
		try {
			// Writes the whole local file on the calling thread, not to the server in the
			// background.
			Files.write(AVOSCloud.store.toPath(), store.toString(2).getBytes(StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			Log.e("AVObject", "save failed: " + e);
		}
	}
}
