/*
 * Groups one home-page module: its settings bean, its list of data items, and a name and a type
 * string. Unlike the settings bean, every field here starts as null until its setter runs.
 */
package com.miroza.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 功能描述: 首页板块列表信息
 */

public class HomePageModulesListBean {
	private HomePageModulesInfoBean module_info;
	private List<HomePageModulesDataBean> module_data;
	private String module_name;
	private String module_type;

	/**
	 * Returns the stored list itself rather than a copy, so changes made by the caller show up in
	 * this bean; it is null if never set.
	 */
	public List<HomePageModulesDataBean> getModule_data() {
		return module_data;
	}

	public HomePageModulesInfoBean getModule_info() {
		return module_info;
	}

	public String getModule_name() {
		return module_name;
	}

	public String getModule_type() {
		return module_type;
	}

	public void setModule_data(List<HomePageModulesDataBean> module_data) {
		this.module_data = module_data;
	}

	public void setModule_info(HomePageModulesInfoBean module_info) {
		this.module_info = module_info;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public void setModule_type(String module_type) {
		this.module_type = module_type;
	}
}
