/*
 * Gates android.util.Log debug output on one static flag; the Context passed to init is not used.
 */
package com.mirorix.sj.log;

import android.content.Context;

/**
 * SJ日志：init之后写到android.util.Log，destory之后不再写。
 */
public class Log {

	private static boolean inited = false;

	public static void init(Context context) {
		inited = true;
	}

	public static void d(String tag, String msg) {
		if (inited) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void destory() {
		inited = false;
	}
}
