package com.plugin.FileReader;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files from the app's assets.
 */
public class FileReader {

	private final Context context;

	private FileReader(Context pContext) {
		context = pContext;
	}

	public static FileReader Instance(Context context) {
		return new FileReader(context);
	}

	/** The asset's text (UTF-8), or "" when it can't be read. */
	public String getFromAssets(String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
