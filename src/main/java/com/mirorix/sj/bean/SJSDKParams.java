package com.mirorix.sj.bean;

/**
 * 渠道初始化参数；YYWanSDK不读取任何参数。
 */
public class SJSDKParams {
}
