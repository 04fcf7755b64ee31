package com.yayawan.callback;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWExitCallback {
	void onExit();
}
