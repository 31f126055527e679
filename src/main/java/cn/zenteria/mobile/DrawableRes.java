/*
 * Maps names to int constants for drawable entries, grouped by where they are used rather than by
 * value, so neighbouring lines can be far apart numerically. Values range from 2130837527 for
 * alipay_dialog_bg_click to 2130838206 for white_point, and none repeats. As static final
 * constants, they are inlined into each class that reads them. Renumbering an entry therefore
 * means rebuilding every user, not just this class.
 */
package cn.zenteria.mobile;

public final class DrawableRes
{
	/**
	 * The pair is consecutive, 2130837691 and 2130837692. Numerically it falls between
	 * btn_cancel_back (2130837596) and edittext_back (2130837715), though it is listed first.
	 */
	public static final int default_ptr_flip = 2130837691;
	public static final int default_ptr_rotate = 2130837692;
	
	/**
	 * qrcode_scan_line is 2130838043, while the four scanqr frames step by one from 2130838071 to
	 * 2130838074. So scanqr1 plus one, two or three gives scanqr2, scanqr3 and scanqr4, and any
	 * larger offset leaves the set.
	 */
	public static final int qrcode_scan_line = 2130838043;
	public static final int scanqr1 = 2130838071;
	public static final int scanqr2 = 2130838072;
	public static final int scanqr3 = 2130838073;
	public static final int scanqr4 = 2130838074;
	
	/**
	 * Declaration order is not value order here: alipay_title is 2130837538 and
	 * alipay_title_background is 2130837539, yet the dialog and refresh entries after them start
	 * lower, at 2130837527.
	 */
	public static final int alipay_title = 2130837538;
	public static final int alipay_title_background = 2130837539;
	public static final int alipay_dialog_bg_click = 2130837527;
	public static final int alipay_dialog_bg_normal = 2130837528;
	public static final int alipay_dialog_button_colorlist = 2130837529;
	public static final int alipay_dialog_button_submit = 2130837530;
	public static final int alipay_dialog_cut_line = 2130837531;
	public static final int alipay_dialog_split_h = 2130837532;
	public static final int alipay_dialog_split_v = 2130837533;
	public static final int alipay_popup_bg = 2130837534;
	public static final int alipay_refresh = 2130837535;
	public static final int alipay_refresh_button = 2130837536;
	public static final int alipay_refresh_push = 2130837537;
	
	/**
	 * These three values are consecutive, 2130837542 to 2130837544, just above the alipay run.
	 */
	public static final int auth_follow_cb_chd = 2130837542;
	public static final int auth_follow_cb_unc = 2130837543;
	public static final int auth_title_back = 2130837544;
	
	/**
	 * Each eight-frame loading set is consecutive. base_big_loading_1 is 2130837554 and
	 * base_big_loading_8 is 2130837561, while the small set runs 2130837576 to 2130837583. So
	 * frame n equals frame 1 plus n minus 1, for n from 1 to 8.
	 */
	public static final int base_big_loading_1 = 2130837554;
	public static final int base_big_loading_2 = 2130837555;
	public static final int base_big_loading_3 = 2130837556;
	public static final int base_big_loading_4 = 2130837557;
	public static final int base_big_loading_5 = 2130837558;
	public static final int base_big_loading_6 = 2130837559;
	public static final int base_big_loading_7 = 2130837560;
	public static final int base_big_loading_8 = 2130837561;
	public static final int base_btn_go_back = 2130837562;
	public static final int base_btn_go_back_dn = 2130837563;
	public static final int base_btn_go_back_up = 2130837564;
	public static final int base_capture_cancel_button_down = 2130837565;
	public static final int base_capture_cancel_button_selector = 2130837566;
	public static final int base_capture_cancel_button_up = 2130837567;
	public static final int base_conn_no_network = 2130837568;
	public static final int base_logo = 2130837569;
	public static final int base_map_mark_a_icon = 2130837570;
	public static final int base_progress_dialog_bg = 2130837571;
	public static final int base_progress_large_holo = 2130837572;
	public static final int base_progress_medium_holo = 2130837573;
	public static final int base_progress_small_holo = 2130837574;
	public static final int base_search_button_down = 2130837575;
	public static final int base_small_loading_1 = 2130837576;
	public static final int base_small_loading_2 = 2130837577;
	public static final int base_small_loading_3 = 2130837578;
	public static final int base_small_loading_4 = 2130837579;
	public static final int base_small_loading_5 = 2130837580;
	public static final int base_small_loading_6 = 2130837581;
	public static final int base_small_loading_7 = 2130837582;
	public static final int base_small_loading_8 = 2130837583;
	/**
	 * The spinner pairs also step by one, inner then outer, from 2130837584 to 2130837589.
	 */
	public static final int base_spinner_16_inner_holo = 2130837584;
	public static final int base_spinner_16_outer_holo = 2130837585;
	public static final int base_spinner_48_inner_holo = 2130837586;
	public static final int base_spinner_48_outer_holo = 2130837587;
	public static final int base_spinner_76_inner_holo = 2130837588;
	public static final int base_spinner_76_outer_holo = 2130837589;
	public static final int base_title_bg = 2130837590;
	public static final int base_toast_frame = 2130837591;
	
	/**
	 * These two are listed together but are numerically far apart: gray_point is 2130837807, and
	 * white_point at 2130838206 is the largest value in the class.
	 */
	public static final int gray_point = 2130837807;
	public static final int white_point = 2130838206;

	/**
	 * Only the first two of these are adjacent, at 2130837595 and 2130837596; the rest jump to
	 * 2130837715, 2130837831 and 2130838156.
	 */
	public static final int btn_back_nor = 2130837595;
	public static final int btn_cancel_back = 2130837596;
	public static final int edittext_back = 2130837715;
	public static final int img_cancel = 2130837831;
	public static final int title_back = 2130838156;
	public static final int title_shadow = 2130838157;
	
	/**
	 * The ssdk entries are consecutive, 2130838112 through 2130838118.
	 */
	public static final int ssdk_auth_title_back = 2130838112;
	public static final int ssdk_back_arr = 2130838113;
	public static final int ssdk_logo = 2130838114;
	public static final int ssdk_oks_ptr_ptr = 2130838115;
	public static final int ssdk_oks_shake_to_share_back = 2130838116;
	public static final int ssdk_oks_yaoyiyao = 2130838117;
	public static final int ssdk_title_div = 2130838118;
	
	/**
	 * The 32 logo entries follow alphabetical order and value order together, from 2130837855 for
	 * logo_douban up to 2130837886 for logo_youdao, one step each.
	 */
	public static final int logo_douban = 2130837855;
	public static final int logo_dropbox = 2130837856;
	public static final int logo_email = 2130837857;
	public static final int logo_evernote = 2130837858;
	public static final int logo_facebook = 2130837859;
	public static final int logo_flickr = 2130837860;
	public static final int logo_foursquare = 2130837861;
	public static final int logo_googleplus = 2130837862;
	public static final int logo_instagram = 2130837863;
	public static final int logo_kaixin = 2130837864;
	public static final int logo_line = 2130837865;
	public static final int logo_linkedin = 2130837866;
	public static final int logo_mingdao = 2130837867;
	public static final int logo_neteasemicroblog = 2130837868;
	public static final int logo_pinterest = 2130837869;
	public static final int logo_qq = 2130837870;
	public static final int logo_qzone = 2130837871;
	public static final int logo_renren = 2130837872;
	public static final int logo_shortmessage = 2130837873;
	public static final int logo_sinaweibo = 2130837874;
	public static final int logo_sohumicroblog = 2130837875;
	public static final int logo_sohusuishenkan = 2130837876;
	public static final int logo_tencentweibo = 2130837877;
	public static final int logo_tumblr = 2130837878;
	public static final int logo_twitter = 2130837879;
	public static final int logo_vkontakte = 2130837880;
	public static final int logo_wechat = 2130837881;
	public static final int logo_wechatfavorite = 2130837882;
	public static final int logo_wechatmoments = 2130837883;
	public static final int logo_yixin = 2130837884;
	public static final int logo_yixinmoments = 2130837885;
	public static final int logo_youdao = 2130837886;
	
	/**
	 * These values are mixed: the share pair is 2130838097 and 2130838098, ic_launcher is
	 * 2130837830, info is 2130837833 and pin is 2130838038.
	 */
	public static final int share_tb_back = 2130838097;
	public static final int share_vp_back = 2130838098;
	public static final int ic_launcher = 2130837830;
	public static final int info = 2130837833;
	public static final int pin = 2130838038;
	
	/**
	 * These are seven consecutive values, 2130838194 to 2130838200, in declaration order.
	 */
	public static final int vpi__tab_indicator = 2130838194;
	public static final int vpi__tab_selected_focused_holo = 2130838195;
	public static final int vpi__tab_selected_holo = 2130838196;
	public static final int vpi__tab_selected_pressed_holo = 2130838197;
	public static final int vpi__tab_unselected_focused_holo = 2130838198;
	public static final int vpi__tab_unselected_holo = 2130838199;
	public static final int vpi__tab_unselected_pressed_holo = 2130838200;
}
