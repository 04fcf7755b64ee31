/*
 * Holds one purchase request, an order id, a product id and a price, filled by the game through
 * setters before paying.
 */
package com.mirorix.sj.bean;

public class SJPayParams {

	private String orderID;
	private String productId;
	// 价格，单位元，可带小数
	private double price;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
