/*
 * Application entry point that ties the app lifecycle to SJSDK and relays activity lifecycle
 * events to the YaYaWan SDK. In attachBaseContext it sets up logging, notifies SJSDK, and
 * registers a callback adapter. Each adapter override calls the adapter's own handler first, then
 * the matching YaYaWan method, then logs a debug line. onCreate, onConfigurationChanged and
 * onTerminate pass the matching application events on to SJSDK.
 */
package com.mirorix.sj.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mirorix.sj.callinterfaceimpl.ActivityCallbackAdapter;
import com.mirorix.sj.log.Log;
import com.yayawan.impl.YYApplication;
import com.yayawan.main.YaYaWan;

/**
 * 应用入口，把Activity生命周期事件转发给YaYaWan SDK。
 */
public class SJApplication extends YYApplication {

    protected final static String TAG = "YaYaWan";


    @Override
    public void onCreate() {
        super.onCreate();

        // This runs after attachBaseContext, so the logger and the activity callback are already
        // in place when SJSDK sees the app creation.
        SJSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The logger is set up before any SJSDK call, so the SDK and the callbacks below can log
        // from the start.
        Log.init(base);
        SJSDK.getInstance().onAppAttachBaseContext(this, base);
        // SJSDK invokes these methods on activity events; each one forwards the event to YaYaWan.
        SJSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            @Override
            public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                // YaYaWan receives the context held by SJSDK, not the activity itself, because
                // these adapter methods get no activity argument.
                YaYaWan.getInstance().onCreate(SJSDK.getInstance().getContext());
                Log.d(TAG, "oncreate");
            }

            @Override
            public void onStop() {
                super.onStop();
                YaYaWan.getInstance().onStop(SJSDK.getInstance().getContext());
                Log.d(TAG, "onStop");
            }
            @Override
            public void onResume() {
                super.onResume();
                YaYaWan.getInstance().onResume(SJSDK.getInstance().getContext());
                Log.d(TAG, "onResume");
            }

            @Override
            public void onPause() {
                super.onPause();
                YaYaWan.getInstance().onPause(SJSDK.getInstance().getContext());
                Log.d(TAG, "onPause");
            }

            @Override
            public void onRestart() {
                super.onRestart();
                YaYaWan.getInstance().onRestart(SJSDK.getInstance().getContext());
                Log.d(TAG, "onRestart");
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                YaYaWan.getInstance().onDestroy(SJSDK.getInstance().getContext());
                Log.d(TAG, "onDestroy");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                YaYaWan.getInstance().onActivityResult(SJSDK.getInstance().getContext(), requestCode, resultCode, data);
                Log.d(TAG, "onActivityResult");
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                // Unlike the other forwards, this call passes only the intent and no context.
                YaYaWan.getInstance().onNewIntent(intent);
                Log.d(TAG, "onNewIntent");
            }

            //权限请求结果回调
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionResult(requestCode, permissions, grantResults);
                // The adapter's method is named onRequestPermissionResult but forwards to
                // YaYaWan's plural onRequestPermissionsResult with the same arguments.
                YaYaWan.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
                Log.d(TAG, "onRequestPermissionResult");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SJSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SJSDK.getInstance().onTerminate();
        // The logger is released last, after SJSDK has finished its termination work.
        Log.destory();
    }
}
