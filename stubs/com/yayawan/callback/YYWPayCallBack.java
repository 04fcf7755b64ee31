package com.yayawan.callback;

import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

/** Stand-in for the YaYaWan channel SDK. */
public interface YYWPayCallBack {
	void onPaySuccess(YYWUser user, YYWOrder order, Object extra);

	void onPayFailed(String msg, Object extra);

	void onPayCancel(String msg, Object extra);
}
