package com.yayawan.callback;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWAnimCallBack {
	void onAnimSuccess(String message, Object arg1);

	void onAnimFailed(String message, Object arg1);

	void onAnimCancel(String message, Object arg1);
}
