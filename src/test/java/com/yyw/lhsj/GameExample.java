/*
 * Runs one full play session under Robolectric and prints what happens instead of asserting
 * anything. SJSDK gets the listener and the Activity first. YYWanSDK then goes through init,
 * login, role reports, a payment, forwarded activity events, an account switch and a second login,
 * followed by the CustomDialog and the teardown. Each SJSDK result is printed as "result code:
 * msg", and ShadowLog output also goes to standard output, so the run reads as one log.
 */
package com.yyw.lhsj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.mirorix.h5pluseproject.plugins.CustomDialog;
import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.platform.SJSDK;
import com.sj.sdk.YYWanSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start (see README): the app comes up from its manifest; a plain Activity plays the game. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create().start().resume();
		Activity activity = game.get();
		SJSDK sdk = SJSDK.getInstance();
		sdk.setSDKListener((code, msg) -> System.out.println("result " + code + ": " + msg));
		// The listener and Activity are set before any YYWanSDK call, because SJSDK.onResult
		// discards results while no listener is set.
		sdk.setContext(activity);
		sdk.onCreate(null);
		sdk.onResume();

		YYWanSDK yyw = YYWanSDK.getInstance();
		yyw.initSDK(activity, new SJSDKParams());
		yyw.login(activity);
		// Types 2 to 4 are the ones JobsTest expects to reach the channel, so each report in this
		// loop is passed on.
		for (int type = 2; type <= 4; type++) {
			SJUserExtraData role = new SJUserExtraData();
			role.setDataType(type);
			role.setRoleID("1001");
			role.setRoleName("hero");
			role.setRoleCreateTime(1500000000000L);
			yyw.submitExtendData(role);
		}
		SJPayParams pay = new SJPayParams();
		pay.setOrderID("order-1");
		pay.setProductId("gems_60");
		pay.setPrice(6.8);
		yyw.pay(activity, pay);
		sdk.onActivityResult(1, Activity.RESULT_OK, null);
		sdk.onNewIntent(new Intent("game.open"));
		sdk.onRequestPermissionResult(2, new String[] {"android.permission.CAMERA"}, new int[] {0});
		yyw.switchAccount(activity);
		yyw.login(activity);

		Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		CustomDialog dialog = CustomDialog.createDialog(activity, bitmap);
		dialog.show();
		dialog.onWindowFocusChanged(true); // as the window manager does when the dialog gains focus
		// Prints the dialog layout's background, which JobsTest expects to be the bitmap once
		// focus has been given.
		System.out.println("ll_sjh5_dialog background: " + dialog.findViewById(R.id.ll_sjh5_dialog).getBackground());
		dialog.dismiss();

		// The Activity is torn down first; the same steps then go to SJSDK, which forwards them to
		// whatever activity callback is set.
		game.pause().stop().destroy();
		sdk.onPause();
		sdk.onStop();
		sdk.onDestroy();
		yyw.exit(activity);
	}
}
