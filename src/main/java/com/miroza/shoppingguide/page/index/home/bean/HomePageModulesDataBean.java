package com.miroza.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 功能描述: 首页板块数据 (title, subtitle, whether a count-down replaces the subtitle, goods)
 */
public class HomePageModulesDataBean {

	private TitleBean title;
	private SubtitleBean subtitle;
	private int show_count_down;
	private List<NormGoodsBean> goods_list;

	public TitleBean getTitle() {
		return title;
	}

	public SubtitleBean getSubtitle() {
		return subtitle;
	}

	public int getShow_count_down() {
		return show_count_down;
	}

	public List<NormGoodsBean> getGoods_list() {
		return goods_list;
	}

	/**
	 * A text with its colours: text colour from color_start to color_end (a gradient when both
	 * are set), background from bg_start to bg_end.
	 */
	public static class TitleBean {
		private String text;
		private String color_start;
		private String color_end;
		private String bg_start;
		private String bg_end;

		public String getText() {
			return text;
		}

		public String getColor_start() {
			return color_start;
		}

		public String getColor_end() {
			return color_end;
		}

		public String getBg_start() {
			return bg_start;
		}

		public String getBg_end() {
			return bg_end;
		}
	}

	public static class SubtitleBean extends TitleBean {
	}

	/**
	 * A goods of the module; overdue 0 marks one that can no longer be opened.
	 */
	public static class NormGoodsBean extends com.miroza.shoppingguide.model.NormGoodsBean {
		private int overdue;

		public int getOverdue() {
			return overdue;
		}
	}
}
