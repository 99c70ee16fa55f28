package com.dorsaren.huluwa.qihu360;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
