package com.plugin.JsonTool;

import com.google.gson.Gson;

/**
 * Parses JSON text into objects.
 */
public class JsonTool {

	public static <T> T fromJson(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}
}
