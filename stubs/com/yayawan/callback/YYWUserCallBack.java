package com.yayawan.callback;

import com.yayawan.domain.YYWUser;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWUserCallBack {
	void onLogout(Object arg1);

	void onLoginSuccess(YYWUser user, Object arg1);

	void onLoginFailed(String message, Object arg1);

	void onCancel();
}
