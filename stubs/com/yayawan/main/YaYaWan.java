package com.yayawan.main;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.yayawan.callback.YYWAnimCallBack;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the YaYaWan channel SDK (sign-in and billing service); not the real SDK.
 */
public class YaYaWan {

	private static final String TAG = "YaYaWanStandIn";
	private static YaYaWan instance;
	private YYWUserCallBack userCallBack;

	private static void log(Object... got) {
		Log.i(TAG, Arrays.deepToString(got));
	}

	public static YaYaWan getInstance() {
		if (instance == null) {
			instance = new YaYaWan();
		}
		return instance;
	}

	public void anim(Activity activity, YYWAnimCallBack callBack) {
		callBack.onAnimSuccess("played", null);
	}

	public void initSdk(Activity activity) {
	}

	public void login(Activity activity, YYWUserCallBack callBack) {
		userCallBack = callBack;
		YYWUser user = new YYWUser();
		user.uid = UUID.randomUUID().toString();
		user.token = UUID.randomUUID().toString();
		callBack.onLoginSuccess(user, null);
	}

	public void logout(Activity activity) {
		if (userCallBack != null) {
			userCallBack.onLogout(null);
		}
	}

	public void pay(Activity activity, YYWOrder order, YYWPayCallBack callBack) {
		callBack.onPayFailed("unpaid", null);
	}

	public void exit(Activity activity, YYWExitCallback callBack) {
		callBack.onExit();
	}

	public void setData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName, String createTime, String type) {
		log("setData", roleId, roleName, roleLevel, zoneId, zoneName, createTime, type);
	}

	public void onCreate(Activity activity) {
		log("onCreate", activity);
	}

	public void onStop(Activity activity) {
		log("onStop", activity);
	}

	public void onResume(Activity activity) {
		log("onResume", activity);
	}

	public void onPause(Activity activity) {
		log("onPause", activity);
	}

	public void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", activity, requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionsResult", requestCode, permissions, grantResults);
	}
}
