package com.yayawan.impl;

import android.app.Application;

/** Stand-in for the YaYaWan channel SDK. */
public class YYApplication extends Application {
}
