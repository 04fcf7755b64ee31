/*
 * Process-wide hub between the game and a channel SDK: getInstance hands out one shared object
 * that holds the current Activity, an activity-lifecycle callback and a result listener. Each
 * Activity lifecycle call is forwarded to the callback, which by default is an
 * ActivityCallbackAdapter that does nothing until setActivityCallback replaces it. Init, login,
 * logout and pay results all go through onResult to the listener. The application-level hooks only
 * write to the SJ Log. onTerminate drops the Activity and listener and restores the empty
 * callback, so later calls have no effect until everything is set again.
 */
package com.mirorix.sj.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mirorix.sj.callinterfaceimpl.ActivityCallbackAdapter;
import com.mirorix.sj.log.Log;

public class SJSDK {

	private static final String TAG = "SJSDK";
	private static SJSDK instance;

	private Activity context;
	/**
	 * Each lifecycle method below calls this without a null check, so setActivityCallback must not
	 * be given null.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private SJSDKListener listener;

	private SJSDK() {
	}

	public static SJSDK getInstance() {
		if (instance == null) {
			instance = new SJSDK();
		}
		return instance;
	}

	public void onAppAttachBaseContext(Application application, Context base) {
		Log.d(TAG, "onAppAttachBaseContext");
	}

	public void onAppCreate(Application application) {
		Log.d(TAG, "onAppCreate");
	}

	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		Log.d(TAG, "onAppConfigurationChanged " + newConfig);
	}

	public void onTerminate() {
		Log.d(TAG, "onTerminate");
		context = null;
		activityCallback = new ActivityCallbackAdapter();
		listener = null;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setSDKListener(SJSDKListener listener) {
		this.listener = listener;
	}

	public void onCreate(Bundle bundle) {
		activityCallback.onCreate(bundle);
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	/**
	 * Results are dropped while no listener is set, for example before setSDKListener or after
	 * onTerminate.
	 */
	public void onResult(int code, String msg) {
		if (listener != null) listener.onResult(code, msg);
	}

	public void onInitResult(int code, String msg) {
		onResult(code, msg);
	}

	public void onLoginResult(int code, String msg) {
		onResult(code, msg);
	}

	/**
	 * Logout carries only a code; the message is always "logout", which JobsTest sees as "10
	 * logout".
	 */
	public void onLogout(int code) {
		onResult(code, "logout");
	}

	public void onPayResult(int code, String msg) {
		onResult(code, msg);
	}
}
