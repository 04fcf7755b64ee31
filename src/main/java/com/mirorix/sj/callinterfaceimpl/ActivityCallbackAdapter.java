/*
 * Do-nothing set of activity lifecycle and result hooks: SJSDK forwards each of its lifecycle
 * calls here, so a subclass overrides only the hooks it needs.
 */
package com.mirorix.sj.callinterfaceimpl;

import android.content.Intent;
import android.os.Bundle;

public class ActivityCallbackAdapter {

	public void onCreate(Bundle bundle) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
