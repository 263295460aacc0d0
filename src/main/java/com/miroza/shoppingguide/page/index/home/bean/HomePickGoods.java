/*
 * Pairs a list of goods beans with a long saving value; the list stays null until setList runs,
 * and getList hands back that same list object.
 */
package com.miroza.shoppingguide.page.index.home.bean;

import com.miroza.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 功能描述: 首页精选商品模块数据列表数据
 * 
 * 
 */

public class HomePickGoods {

	private long saving;
	private List<NormGoodsBean> list;

	public List<NormGoodsBean> getList() {
		return list;
	}

	public long getSaving() {
		return saving;
	}

	public void setList(List<NormGoodsBean> list) {
		this.list = list;
	}

	public void setSaving(long saving) {
		this.saving = saving;
	}
}
