/*
 * Robolectric tests of the SJ wrapper around the YaYaWan channel. Each test starts from a fresh
 * YYWanSDK and collects SJSDK results in a list as "code message" strings. It then checks either
 * those strings or the calls that a static mock of YaYaWan receives. Tests that mock the channel
 * call mockChannel before driving YYWanSDK, and tearDown closes that mock so the next test can
 * register it again.
 */
package com.yyw.lhsj;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;

import com.mirorix.h5pluseproject.plugins.CustomDialog;
import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.platform.SJApplication;
import com.mirorix.sj.platform.SJSDK;
import com.sj.sdk.YYWanSDK;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.main.YaYaWan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Each result delivered to the SJSDK listener, stored as code, a space and the message, for
	 * example "1 ucsdk init success".
	 */
	private final List<String> results = new ArrayList<>();
	/**
	 * The mock that YaYaWan.getInstance returns once mockChannel has run.
	 */
	private final YaYaWan channel = mock(YaYaWan.class);
	private MockedStatic<YaYaWan> mocked;
	private Activity activity;
	private YYWanSDK yyw;

	@Before
	public void setUp() throws Exception {
		// Resets YYWanSDK's static singleton, so getInstance below builds a new instance for every
		// test.
		clear(YYWanSDK.class, "instance");
		activity = Robolectric.setupActivity(Activity.class);
		SJSDK.getInstance().setContext(activity);
		// Set again in every test because SJSDK's own singleton is never cleared here.
		SJSDK.getInstance().setSDKListener((code, msg) -> results.add(code + " " + msg));
		yyw = YYWanSDK.getInstance();
	}

	@After
	public void tearDown() {
		// Closing releases the static mock; Mockito refuses a second mockStatic of YaYaWan on the
		// same thread while one is still open.
		if (mocked != null) mocked.close();
	}

	private void mockChannel() {
		mocked = mockStatic(YaYaWan.class);
		mocked.when(YaYaWan::getInstance).thenReturn(channel);
	}

	/**
	 * Sets a static field to null through reflection; setAccessible lets it reach private fields.
	 */
	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/**
	 * Joins the messages logged under the tag into one list string, such as
	 * "[onAppAttachBaseContext, onAppCreate]".
	 */
	private static String logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages.toString();
	}

	@Test
	public void appStartsFromManifestAndWiresSJSDK() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SJApplication);
		// These entries can appear only if the SJ Log was initialised before the first one was
		// written, since Log.d drops messages until init.
		assertEquals("[onAppAttachBaseContext, onAppCreate]", logs("SJSDK"));
	}

	@Test
	public void activityEventsReachYaYaWanWithSJSDKContext() {
		mockChannel();
		SJSDK sdk = SJSDK.getInstance();
		sdk.onCreate(null);
		sdk.onResume();
		sdk.onPause();
		sdk.onStop();
		sdk.onRestart();
		sdk.onDestroy();
		sdk.onActivityResult(1, 2, null);
		sdk.onNewIntent(null);
		sdk.onRequestPermissionResult(3, null, null);
		// Each SJSDK lifecycle call must reach the mocked channel exactly once, carrying the
		// Activity from setUp wherever YaYaWan takes one.
		verify(channel).onCreate(activity);
		verify(channel).onResume(activity);
		verify(channel).onPause(activity);
		verify(channel).onStop(activity);
		verify(channel).onRestart(activity);
		verify(channel).onDestroy(activity);
		verify(channel).onActivityResult(activity, 1, 2, null);
		verify(channel).onNewIntent(null);
		verify(channel).onRequestPermissionsResult(3, null, null);
		// Nine log entries under the tag "YaYaWan" are expected, one for each call forwarded
		// above.
		assertEquals(9, ShadowLog.getLogsForTag("YaYaWan").size());
	}

	@Test
	public void configurationChangeReachesSJSDK() {
		RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
		assertTrue(logs("SJSDK").contains("onAppConfigurationChanged"));
	}

	@Test
	public void terminateEndsSJSDKThenClosesTheLog() {
		mockChannel();
		RuntimeEnvironment.getApplication().onTerminate();
		// onTerminate restored SJSDK's empty callback, so this onResume reaches nothing and the
		// channel sees no call at all.
		SJSDK.getInstance().onResume();
		com.mirorix.sj.log.Log.d("SJSDK", "after");
		// The missing "after" entry shows that the SJ Log stops writing once the application
		// terminates.
		assertEquals("[onAppAttachBaseContext, onAppCreate, onTerminate]", logs("SJSDK"));
		verifyNoInteractions(channel);
	}

	@Test
	public void initReportsOne() {
		yyw.initSDK(activity, null);
		// Init success is reported with code 1.
		assertEquals("[1 ucsdk init success]", results.toString());
		assertTrue(yyw.isInited());
	}

	@Test
	public void loginReportsUidAndToken() {
		yyw.initSDK(activity, null);
		yyw.login(activity);
		// The second result has code 3 and a JSON object with a non-empty uid and token.
		assertTrue(results.get(1).matches("3 \\{\"uid\":\".+\",\"token\":\".+\"}"));
		assertTrue(yyw.isLogined());
	}

	@Test
	public void switchAccountLogsOutAndLoginWorksAgain() {
		yyw.initSDK(activity, null);
		yyw.login(activity);
		yyw.switchAccount(activity);
		yyw.login(activity);
		assertEquals("10 logout", results.get(2));
		assertTrue(results.get(3).startsWith("3 ") && !results.get(3).equals(results.get(1)));
	}

	@Test
	public void loginStates() {
		mockChannel();
		ArgumentCaptor<YYWUserCallBack> user = ArgumentCaptor.forClass(YYWUserCallBack.class);
		yyw.login(activity);
		// The captor takes the callback handed to the channel; the mock never answers it, so the
		// test calls each outcome itself.
		verify(channel).login(eq(activity), user.capture());
		user.getValue().onLoginFailed("denied", null);
		user.getValue().onCancel();
		assertFalse(yyw.isLogined());
		yyw.login(activity);
		// After times(2), getValue returns the callback from the later login.
		verify(channel, times(2)).login(eq(activity), user.capture());
		user.getValue().onLoginSuccess(new com.yayawan.domain.YYWUser(), null);
		assertTrue(yyw.isLogined());
		user.getValue().onLogout(null);
		assertTrue(yyw.isInited() && !yyw.isLogined());
		// Expected codes: 4 for a failure with the channel's message, 5 for cancel, 3 for success,
		// where an empty YYWUser gives "{}", and 10 for logout, which leaves the SDK inited.
		assertEquals("[1 ucsdk init success, 4 denied, 5 login cancel!, 3 {}, 10 logout]", results.toString());
	}

	@Test
	public void noInitOrNoNetworkStopsLoginAndPay() {
		yyw.pay(activity, null);
		yyw.initSDK(activity, null);
		// With no active network, a check such as SDKTools.isNetworkAvailable returns false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		yyw.login(activity);
		yyw.pay(activity, null);
		// Pay before init reports code 2; after init, login and pay each report code 0 for the
		// missing network.
		assertEquals("[2 The sdk is not inited., 1 ucsdk init success, 0 The network now is unavailable, "
				+ "0 The network now is unavailable]", results.toString());
	}

	@Test
	public void roleDataReportsTypesTwoToFourInSeconds() {
		mockChannel();
		for (int type = 1; type <= 5; type++) {
			SJUserExtraData data = new SJUserExtraData();
			data.setDataType(type);
			// Type 2 gets a zero create time, so the test can check that the current time in
			// seconds, within 5, is sent instead.
			data.setRoleCreateTime(type == 2 ? 0 : 1500000000000L);
			yyw.submitExtendData(data);
		}
		ArgumentCaptor<String> time = ArgumentCaptor.forClass(String.class);
		ArgumentCaptor<String> type = ArgumentCaptor.forClass(String.class);
		verify(channel, times(3)).setData(eq(activity), any(), any(), any(), any(), any(), time.capture(), type.capture());
		// Types 2, 3 and 4 arrive at the channel as the type strings "2", "1" and "3".
		assertEquals("[2, 1, 3]", type.getAllValues().toString());
		assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(time.getAllValues().get(0)), 5);
		// Type 3's 1500000000000 ms arrives as 1500000000 seconds.
		assertEquals("1500000000", time.getAllValues().get(1));
	}

	@Test
	public void payOrderAndResults() {
		mockChannel();
		yyw.initSDK(activity, null);
		SJPayParams params = new SJPayParams();
		params.setOrderID("o1");
		params.setProductId("gems");
		params.setPrice(6.8);
		yyw.pay(activity, params);
		ArgumentCaptor<YYWOrder> order = ArgumentCaptor.forClass(YYWOrder.class);
		ArgumentCaptor<YYWPayCallBack> pay = ArgumentCaptor.forClass(YYWPayCallBack.class);
		verify(channel).pay(eq(activity), order.capture(), pay.capture());
		YYWOrder o = order.getValue();
		// For a price of 6.8 the test expects an amount of 600, with the order id also sent as
		// extra.
		assertEquals("o1 gems 600 o1", o.orderId + " " + o.product + " " + o.amount + " " + o.extra);
		pay.getValue().onPaySuccess(null, o, null);
		pay.getValue().onPayFailed("", null);
		pay.getValue().onPayCancel("", null);
		// Pay outcomes map to code 12 for success, 13 for failure and 14 for cancel, with fixed
		// messages whatever the channel passes.
		assertEquals("[1 ucsdk init success, 12 pay success!, 13 pay failed!, 14 pay cancel!]", results.toString());
	}

	@Test
	public void exitWaitsForYaYaWan() {
		mockChannel();
		yyw.exit(activity);
		// Only the call is checked; the mock never runs the exit callback.
		verify(channel).exit(eq(activity), any());
	}

	@Test
	public void dialogIsFullScreenAndShowsTheBitmapOnceFocused() throws Exception {
		// Clears CustomDialog's static dialog field first; a focus change on a dialog made without
		// a bitmap must then not throw.
		clear(CustomDialog.class, "customDialog");
		new CustomDialog(activity).onWindowFocusChanged(true);
		Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		CustomDialog dialog = CustomDialog.createDialog(activity, bitmap);
		dialog.show();
		dialog.onBackPressed();
		// A back press must leave the dialog showing, and touching outside it must not cancel it.
		assertTrue(dialog.isShowing() && !shadowOf(dialog).isCancelableOnTouchOutside());
		// -1 is MATCH_PARENT, so the window fills the screen height.
		assertEquals(-1, dialog.getWindow().getAttributes().height);
		dialog.onWindowFocusChanged(true);
		// The bitmap becomes the layout background only after focus arrives.
		assertSame(bitmap, ((BitmapDrawable) dialog.findViewById(R.id.ll_sjh5_dialog).getBackground()).getBitmap());
		ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
		WeakReference<Activity> finished = new WeakReference<>(game.get());
		CustomDialog.createDialog(game.get(), bitmap);
		game.destroy();
		game = null;
		System.gc();
		// With the local variable dropped and a garbage collection requested, the destroyed
		// Activity must be collectable, so createDialog must not keep it reachable.
		assertNull(finished.get());
	}
}
