/*
 * Holds one order line: product and item ids, owning order id, title, image URL, SKU properties,
 * quantity, sale price, payMentFee and a sellPromise flag. Types are mixed: qty is an int,
 * salesPrice a double, payMentFee a String and sellPromise a boolean. Getters and setters pass
 * values through unchanged, and no line total is computed here.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class OrderLineInfo extends Entity {

	private static final long serialVersionUID = 5372396186521531969L;
	private String imageUrl;
	private String itemId;
	/**
	 * orderId is a plain string, and nothing here ties it to an OrderInfo orderNo or to the list
	 * that holds this line.
	 */
	private String orderId;
	/**
	 * payMentFee is text while salesPrice is a double, so comparing or summing them needs a parse.
	 */
	private String payMentFee;
	private String productId;
	/**
	 * A line total must be computed by the caller. For example, qty 3 at salesPrice 0.1 multiplies
	 * to 0.30000000000000004, so round the result.
	 */
	private int qty;
	private double salesPrice;
	/**
	 * sellPromise defaults to false and is read through isSellPromise.
	 */
	private boolean sellPromise;
	/**
	 * skuProps is kept as one opaque string with no parsing into separate properties.
	 */
	private String skuProps;
	private String title;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getItemId() {
		return itemId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayMentFee() {
		return payMentFee;
	}

	public String getProductId() {
		return productId;
	}

	public int getQty() {
		return qty;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public String getSkuProps() {
		return skuProps;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSellPromise() {
		return sellPromise;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setItemId(final String itemId) {
		this.itemId = itemId;
	}

	public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}

	public void setPayMentFee(final String payMentFee) {
		this.payMentFee = payMentFee;
	}

	public void setProductId(final String productId) {
		this.productId = productId;
	}

	public void setQty(final int qty) {
		this.qty = qty;
	}

	public void setSalesPrice(final double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setSellPromise(final boolean sellPromise) {
		this.sellPromise = sellPromise;
	}

	public void setSkuProps(final String skuProps) {
		this.skuProps = skuProps;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

}
