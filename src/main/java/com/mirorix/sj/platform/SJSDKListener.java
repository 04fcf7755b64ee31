package com.mirorix.sj.platform;

/** How the game receives SJSDK's result codes and messages. */
public interface SJSDKListener {
	void onResult(int code, String msg);
}
