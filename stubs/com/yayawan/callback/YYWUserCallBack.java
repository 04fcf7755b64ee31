package com.yayawan.callback;

import com.yayawan.domain.YYWUser;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWUserCallBack {
	void onLogout(Object extra);

	void onLoginSuccess(YYWUser user, Object extra);

	void onLoginFailed(String message, Object extra);

	void onCancel();
}
