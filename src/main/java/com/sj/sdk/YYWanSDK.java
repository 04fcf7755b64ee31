/*
 * Adapts the YaYaWan SDK to the SJSDK callbacks: init, login, logout, role data, pay and exit. A
 * single lazily created instance tracks progress in an ordered state enum. isInited, isLogined and
 * the login guard compare positions in that enum. login before init records a pending login and
 * triggers init, which then performs the login itself. Outcomes are reported to SJSDK as numeric
 * codes: 1 for init, 3, 4 and 5 for login, 12, 13 and 14 for pay, and 0 or 2 for network or
 * not-inited errors.
 */
package com.sj.sdk;

import android.app.Activity;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.platform.SJSDK;
import com.mirorix.sj.utils.SDKTools;
import com.yayawan.callback.YYWAnimCallBack;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;
import com.yayawan.main.YaYaWan;

import org.json.JSONObject;

public class YYWanSDK {

	private static YYWanSDK instance;

	/**
	 * The declaration order matters because states are compared by ordinal, so StateLogin and
	 * StateLogined both count as inited.
	 */
	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	};

	private SDKState state = SDKState.StateDefault;
	/**
	 * Set when login is asked for before init finishes; initSDK clears it and then calls login.
	 */
	private boolean loginAfterInit = false;
	public boolean mRepeatCreate = false;
	/**
	 * switchAccount sets this to true before logging out, and every login call resets it to false.
	 */
	private boolean isSwitchAccount = false;
	private String uid;

	private YYWanSDK() {
	}

	public static YYWanSDK getInstance() {
		if (instance == null) {
			instance = new YYWanSDK();
		}
		return instance;
	}

	/**
	 * 解析sdkparams
	 * 
	 * @param params
	 */
	private void parseSDKParams(SJSDKParams params) {
	}

	public void initSDK(Activity context, SJSDKParams params) {
		parseSDKParams(params);
		initSDK(context);
	}

	public void logout(Activity context) {
		YaYaWan.getInstance().logout(context);
	}

	public void switchAccount(Activity context) {
		isSwitchAccount = true;
		logout(context);
	}

	/**
	 * The animation callbacks only print. State becomes StateInited as soon as initSdk returns,
	 * and success is reported to SJSDK with code 1.
	 */
	public void initSDK(Activity context) {
		state = SDKState.StateIniting;
		YaYaWan.getInstance().anim(context, new YYWAnimCallBack() {

			@Override
			public void onAnimSuccess(String message, Object extra) {
				System.out.println("播放动画成功");

			}

			@Override
			public void onAnimFailed(String message, Object extra) {
				System.out.println("播放动画失败");

			}

			@Override
			public void onAnimCancel(String message, Object extra) {
				System.out.println("播放动画退出");

			}
		});
		YaYaWan.getInstance().initSdk(context);
		state = SDKState.StateInited;
		SJSDK.getInstance().onInitResult(1, "ucsdk init success");
		if (loginAfterInit) {
			loginAfterInit = false;
			login(context);
		}
	}

	public void login(Activity context) {
		isSwitchAccount = false;
		// Before init, login starts init with the SJSDK context instead of the given activity;
		// initSDK then calls login again with that context.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			loginAfterInit = true;
		    initSDK(SJSDK.getInstance().getContext());
			return;
		}
		// With no network, SJSDK gets code 0 and the state is left unchanged.
		if (!SDKTools.isNetworkAvailable(SJSDK.getInstance().getContext())) {
			SJSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}
		state = SDKState.StateLogin;
		YaYaWan.getInstance().login(context, new YYWUserCallBack() {

			@Override
			public void onLogout(Object extra) {
				System.out.println("登出成功--");
                SJSDK.getInstance().onLogout(10);
				state = SDKState.StateInited;

			}

			@Override
			public void onLoginSuccess(YYWUser user, Object extra) {
				state = SDKState.StateLogined;
				uid = user.uid;
				// For example, uid "42" with token "t" gives {"uid":"42","token":"t"}.
				String loginResult = encodeLoginResult(user.uid,
						user.token);
					SJSDK.getInstance().onLoginResult(
							3,
							loginResult);
			}

			@Override
			public void onLoginFailed(String message, Object extra) {
				state = SDKState.StateInited;
					SJSDK.getInstance().onLoginResult(
							4, message);
			}

			@Override
			public void onCancel() {
				state = SDKState.StateInited;
					SJSDK.getInstance().onLoginResult(
							5, "login cancel!");
			}
		});

	}

	/**
	 * 登录成功返回的参数
	 * 
	 * @param uid
	 * @param token
	 * @return
	 */
	private String encodeLoginResult(String uid, String token) {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public void submitExtendData(SJUserExtraData extraData) {
		// Data types 1 and 5 are not sent. For the rest, type 3 maps to "1", 2 to "2", 4 to "3",
		// and any other value to "0".
		if (extraData.getDataType() != 1 && extraData.getDataType() != 5) {
		long createTime = extraData.getRoleCreateTime();
		// Times are converted from milliseconds to seconds; for example, 5000 becomes 5. A
		// non-positive value is replaced with the current time in seconds.
		if (createTime <= 0) {
			createTime = System.currentTimeMillis() / 1000;
		} else {
			createTime /= 1000;
		}
		long levelUpDateline = extraData.getRoleLevelUpTime();
		if (levelUpDateline <= 0) {
			levelUpDateline = System.currentTimeMillis() / 1000;
		} else {
			levelUpDateline /= 1000;
		}
		String type = "0";
		if (extraData.getDataType() == 3) {
			type ="1";
		} else if (extraData.getDataType() == 2) {
			type ="2";
		}else if(extraData.getDataType() == 4){
			type ="3";
		}

		YaYaWan.getInstance().setData(SJSDK.getInstance().getContext(), extraData.getRoleID(),
				extraData.getRoleName(),extraData.getRoleLevel(), extraData.getZoneID(),
				                                extraData.getZoneName(),String.valueOf(createTime), type);

		}
	}

	public void pay(Activity context, SJPayParams data) {
		if (!isInited()) {
			SJSDK.getInstance().onResult(2,
					"The sdk is not inited.");
			return;
		}
		if (!SDKTools.isNetworkAvailable(context)) {
			SJSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}
		// The price is cut to a whole number and then multiplied by 100, so 6.9 becomes 6 and is
		// sent as 600. The long multiply keeps large prices from overflowing an int.
		int price = (int)data.getPrice();
		long priced = price * 100L;
		// The order ID fills both the first and the last constructor arguments.
		YYWOrder yywOrder = new YYWOrder(data.getOrderID(),data.getProductId(), priced, data.getOrderID());
		YaYaWan.getInstance().pay(context, yywOrder,new YYWPayCallBack() {
			@Override
			public void onPaySuccess(YYWUser user, YYWOrder order,
					Object extra) {

				// 支付成功
				SJSDK.getInstance().onPayResult(12, "pay success!");
			}

			@Override
			public void onPayFailed( String msg,Object extra) {
				// 支付失败
				SJSDK.getInstance().onPayResult(13, "pay failed!");
			}

			@Override
			public void onPayCancel( String msg,Object extra) {
				// 支付取消
				SJSDK.getInstance().onPayResult(14, "pay cancel!");
			}
		});
	}

	
	public void exit(Activity context) {
		// When YaYaWan confirms exit, the process is killed and then the JVM exit is called.
		YaYaWan.getInstance().exit(context, new YYWExitCallback() {
			
			@Override
			public void onExit() {
				  System.out.println("退出");
				  android.os.Process.killProcess(android.os.Process.myPid());
				  System.exit(0);
			}
		});
	}



    /**
     * This is true from StateInited onward, including while a login is in progress.
     */
    public boolean isInited() {
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}

	public boolean isLogined() {
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}
}
