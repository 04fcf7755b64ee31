package com.yayawan.domain;

/** Stand-in for the YaYaWan channel SDK. */
public class YYWOrder {
	public final String orderId;
	public final String product;
	/** Amount in fen. */
	public final long amount;
	public final String extra;

	public YYWOrder(String orderId, String product, long amount, String extra) {
		this.orderId = orderId;
		this.product = product;
		this.amount = amount;
		this.extra = extra;
	}
}
