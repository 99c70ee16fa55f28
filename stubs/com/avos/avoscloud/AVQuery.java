// Stand-in for the cloud store's query, on the local store of AVOSCloud: the objects of one class
// whose fields equal the values given; the callback runs on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {
	private final String className;
	private final Map<String, Object> equalTo = new HashMap<>();

	public AVQuery(String className) {
		this.className = className;
	}

	public AVQuery<T> whereEqualTo(String key, Object value) {
		equalTo.put(key, value);
		return this;
	}

	@SuppressWarnings("unchecked")
	public void findInBackground(final FindCallback<T> callback) {
		// The store is read on the calling thread, and only the callback is posted; the real
		// client queries in the background.
		List<T> found = new ArrayList<>();
		AVException error = null;
		try {
			JSONObject root = AVOSCloud.load();
			JSONArray objects = root.optJSONArray(className);
			for (int i = 0; objects != null && i < objects.length(); i++) {
				JSONObject object = objects.getJSONObject(i);
				boolean match = true;
				for (Map.Entry<String, Object> e : equalTo.entrySet()) {
					match &= e.getValue().equals(object.opt(e.getKey()));
				}
				if (match) found.add((T) new AVObject(root, object));
			}
		} catch (AVException e) {
			error = e;
		} catch (JSONException e) {
			error = new AVException("can't read the store: " + e);
		}
		final List<T> objects = error == null ? found : null;
		final AVException exception = error;
		new Handler(Looper.getMainLooper()).post(() -> callback.done(objects, exception));
	}
}
