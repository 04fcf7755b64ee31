package com.yayawan.callback;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWAnimCallBack {
	void onAnimSuccess(String message, Object extra);

	void onAnimFailed(String message, Object extra);

	void onAnimCancel(String message, Object extra);
}
