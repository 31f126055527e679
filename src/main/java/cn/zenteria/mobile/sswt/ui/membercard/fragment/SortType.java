package cn.zenteria.mobile.sswt.ui.membercard.fragment;

/**
 * 优惠券的排序类型
 * 
 */
enum SortType {
	/**
	 * 最新
	 */
	LASTED,
	/**
	 * 按优惠
	 */
	DISCOUNT,
	/**
	 * 按时间
	 */
	TIME;
}
