/*
 * Holds one response: a status, page, size and total, a server time, a string id, and a nested
 * DataBean whose list of TotalSavingBean entries each carry a coupon count and a time. All fields
 * are plain with no checks; data and its list stay null until set.
 */
package com.miroza.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 功能描述: 优惠券抢购时间数据
 * 
 * 
 */

public class ResponseGetCouponTimes {


	private int status;
	private DataBean data;
	private int page;
	private int size;
	private int total;
	/**
	 * server_time is a long while the paging fields are ints, so its getter and setter must use
	 * long.
	 */
	private long server_time;
	private String cac_id;

	public String getCac_id() {
		return cac_id;
	}

	public DataBean getData() {
		return data;
	}

	public int getPage() {
		return page;
	}

	public long getServer_time() {
		return server_time;
	}

	public int getSize() {
		return size;
	}

	public int getStatus() {
		return status;
	}

	public int getTotal() {
		return total;
	}

	public void setCac_id(String cac_id) {
		this.cac_id = cac_id;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * DataBean and TotalSavingBean are static nested classes, so they can be created without an
	 * outer ResponseGetCouponTimes instance.
	 */
	public static class DataBean {
		private List<TotalSavingBean> total_saving;

		public List<TotalSavingBean> getTotal_saving() {
			return total_saving;
		}

		public void setTotal_saving(List<TotalSavingBean> total_saving) {
			this.total_saving = total_saving;
		}

		public static class TotalSavingBean {
			/**
			 * Both values are longs and default to 0 when an entry is created but never set.
			 */
			private long coupon_num;
			private long time;

			public long getCoupon_num() {
				return coupon_num;
			}

			public long getTime() {
				return time;
			}

			public void setCoupon_num(long coupon_num) {
				this.coupon_num = coupon_num;
			}

			public void setTime(long time) {
				this.time = time;
			}
		}
	}
}
