package com.yayawan.domain;

/** Stand-in for the YaYaWan channel SDK. */
public class YYWUser {
	public String uid;
	public String token;
}
