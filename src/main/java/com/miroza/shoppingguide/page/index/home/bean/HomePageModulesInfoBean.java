/*
 * Holds the display settings of one home-page module as plain mutable fields (text, background,
 * margins, padding, size and several int settings); each field is read and written through a
 * matching getter and setter that keep the underscored field name and do no checking or
 * conversion.
 */
package com.miroza.shoppingguide.page.index.home.bean;

/**
 * 功功能描述: 首页板块信息
 * 
 * 
 */

public class HomePageModulesInfoBean {

	/**
	 * The String fields start as empty strings, so a bean that is never filled returns "" rather
	 * than null; a setter called with null replaces that default with null.
	 */
	private String title = "";
	private String subtitle = "";
	/**
	 * Kept as an int rather than a boolean, and no value is checked, so any int set here comes
	 * back unchanged from the getter.
	 */
	private int title_visible = 0;
	private String bg_color = "";
	private String bg_image = "";
	/**
	 * Margins and paddings are plain ints that default to 0; no unit or range is enforced, so
	 * negative values are stored as given.
	 */
	private int margin_top = 0;
	private int margin_bottom = 0;
	private int margin_left = 0;
	private int margin_right = 0;
	private int padding_left = 0;
	private int padding_right = 0;
	private int padding_top = 0;
	private int padding_bottom = 0;
	/**
	 * Width unit, module width and module height also default to 0 until their setters run.
	 */
	private int width_unit = 0;
	private int module_width = 0;
	private int module_height = 0;
	/**
	 * These last int fields have no explicit initializer, but as int fields they still start at 0,
	 * the same as the ones above.
	 */
	private int btn_interval;
	private int row_quantity = 0;
	private String logo = "";
	private int close_btn;
	private int after_close;

	public int getAfter_close() {
		return after_close;
	}

	public String getBg_color() {
		return bg_color;
	}

	public String getBg_image() {
		return bg_image;
	}

	public int getBtn_interval() {
		return btn_interval;
	}

	public int getClose_btn() {
		return close_btn;
	}

	public String getLogo() {
		return logo;
	}

	public int getMargin_bottom() {
		return margin_bottom;
	}

	public int getMargin_left() {
		return margin_left;
	}

	public int getMargin_right() {
		return margin_right;
	}

	public int getMargin_top() {
		return margin_top;
	}

	public int getModule_height() {
		return module_height;
	}

	public int getModule_width() {
		return module_width;
	}

	public int getPadding_bottom() {
		return padding_bottom;
	}

	public int getPadding_left() {
		return padding_left;
	}

	public int getPadding_right() {
		return padding_right;
	}

	public int getPadding_top() {
		return padding_top;
	}

	public int getRow_quantity() {
		return row_quantity;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public int getTitle_visible() {
		return title_visible;
	}

	public int getWidth_unit() {
		return width_unit;
	}

	/**
	 * Each setter writes its field directly with no validation, so the last value set always wins.
	 */
	public void setAfter_close(int after_close) {
		this.after_close = after_close;
	}

	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}

	public void setBg_image(String bg_image) {
		this.bg_image = bg_image;
	}

	public void setBtn_interval(int btn_interval) {
		this.btn_interval = btn_interval;
	}

	public void setClose_btn(int close_btn) {
		this.close_btn = close_btn;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMargin_bottom(int margin_bottom) {
		this.margin_bottom = margin_bottom;
	}

	public void setMargin_left(int margin_left) {
		this.margin_left = margin_left;
	}

	public void setMargin_right(int margin_right) {
		this.margin_right = margin_right;
	}

	public void setMargin_top(int margin_top) {
		this.margin_top = margin_top;
	}

	public void setModule_height(int module_height) {
		this.module_height = module_height;
	}

	public void setModule_width(int module_width) {
		this.module_width = module_width;
	}

	public void setPadding_bottom(int padding_bottom) {
		this.padding_bottom = padding_bottom;
	}

	public void setPadding_left(int padding_left) {
		this.padding_left = padding_left;
	}

	public void setPadding_right(int padding_right) {
		this.padding_right = padding_right;
	}

	public void setPadding_top(int padding_top) {
		this.padding_top = padding_top;
	}

	public void setRow_quantity(int row_quantity) {
		this.row_quantity = row_quantity;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle_visible(int title_visible) {
		this.title_visible = title_visible;
	}

	public void setWidth_unit(int width_unit) {
		this.width_unit = width_unit;
	}
}
