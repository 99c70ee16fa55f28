// Stand-in for the cloud store's client: the server can't be had, so the store is a local JSON file
// that the system property avos.store names: {"<class>": [{"<field>": value, ...}, ...], ...}.
package com.avos.avoscloud;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AVOSCloud {
	static File store;

	public static void initialize(Context context, String appId, String appKey) {
		String path = System.getProperty("avos.store");
		store = path == null ? null : new File(path);
	}

	static JSONObject load() throws AVException {
		if (store == null) throw new AVException("the store is not initialised (avos.store)");
		try {
			return new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new AVException("can't read the store: " + e);
		}
	}
}
