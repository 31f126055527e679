/*
 * Holds int constants, one per named text: payment dialogs, sharing screens and platform names,
 * pull-to-refresh labels, and the base progress and exit dialogs. Every value from 0x7f080000 to
 * 0x7f08005b is used by exactly one of the 92 constants, so the ids are unique and the next free
 * one is 0x7f08005c.
 */
package cn.zenteria.mobile;

/**
 * Final and made only of static final int compile-time constants, so the values are inlined into
 * code that reads them, and changing one means recompiling those callers.
 */
public final class StringIds {
    /**
     * Declaration order does not follow value order: this text is 0x0d while the confirm title
     * below is 0x00, so look an id up by name, never by position.
     */
    public static final int alipay_check_sign_failed = 0x7f08000d;
    
    public static final int alipay_refresh = 0x7f080004;
    public static final int alipay_content_description_icon = 0x7f080003;
    


    /**
     * The payment group continues with 0x00 through 0x0c, but cancel (0x02) and ensure (0x01) are
     * declared in the reverse of their values.
     */
    public static final int alipay_confirm_title = 0x7f080000;
    public static final int alipay_cancel = 0x7f080002;
    public static final int alipay_ensure = 0x7f080001;
    public static final int alipay_processing = 0x7f080005;
    public static final int alipay_download = 0x7f080006;
    public static final int alipay_download_fail = 0x7f080007;
    public static final int alipay_cancel_install_msp = 0x7f080008;
    public static final int alipay_cancel_install_alipay = 0x7f080009;

    public static final int alipay_redo = 0x7f08000a;
    public static final int alipay_install_msp = 0x7f08000b;
    public static final int alipay_install_alipay = 0x7f08000c;
	/**
	 * The sharing ids begin here; website and weibo_oauth_regiseter sit one apart in reverse order
	 * (0x21, then 0x20).
	 */
	public static final int pull_to_refresh = 0x7f080019;
    public static final int website = 0x7f080021;
    public static final int weibo_oauth_regiseter = 0x7f080020;
    public static final int weibo_upload_content = 0x7f080022;
    public static final int wechat_client_inavailable = 0x7f080023;
    public static final int google_plus_client_inavailable = 0x7f080024;
    public static final int qq_client_inavailable = 0x7f080025;
    public static final int pinterest_client_inavailable = 0x7f080026;
    public static final int instagram_client_inavailable = 0x7f080027;
    public static final int yixin_client_inavailable = 0x7f080028;
    public static final int line_client_inavailable = 0x7f080029;
    public static final int sinaweibo = 0x7f08002a;
    public static final int tencentweibo = 0x7f08002b;
    public static final int qzone = 0x7f08002c;
    public static final int wechat = 0x7f08002d;
    public static final int wechatmoments = 0x7f08002e;
    public static final int wechatfavorite = 0x7f08002f;
    public static final int facebook = 0x7f080030;
    public static final int twitter = 0x7f080031;
    public static final int renren = 0x7f080032;
    public static final int kaixin = 0x7f080033;
    public static final int email = 0x7f080034;
    public static final int shortmessage = 0x7f080035;
    public static final int sohumicroblog = 0x7f080036;
    public static final int sohusuishenkan = 0x7f080037;
    public static final int neteasemicroblog = 0x7f080038;
    public static final int douban = 0x7f080039;
    public static final int youdao = 0x7f08003a;
    public static final int evernote = 0x7f08003b;
    public static final int linkedin = 0x7f08003c;
    public static final int googleplus = 0x7f08003d;
    public static final int foursquare = 0x7f08003e;
    public static final int qq = 0x7f08003f;
    public static final int pinterest = 0x7f080040;
    public static final int flickr = 0x7f080041;
    public static final int tumblr = 0x7f080042;
    public static final int dropbox = 0x7f080043;
    public static final int vkontakte = 0x7f080044;
    public static final int instagram = 0x7f080045;
    public static final int yixin = 0x7f080046;
    public static final int yixinmoments = 0x7f080047;
    public static final int mingdao = 0x7f080048;
    public static final int line = 0x7f080049;
    public static final int share_to_qzone = 0x7f08004a;
    public static final int incentive_title = 0x7f08004b;
    public static final int failed_to_start_incentive_page = 0x7f08004c;
    public static final int download_faield = 0x7f08004d;
    public static final int app_downloading = 0x7f08004e;
    /**
     * These refresh and share labels fill most of the 0x0e to 0x1f range left open by the groups
     * above.
     */
    public static final int shake2share = 0x7f08001c;
    public static final int pull_to_refresh_pull_label = 0x7f08001d;
    public static final int pull_to_refresh_release_label = 0x7f08001e;
    public static final int pull_to_refresh_refreshing_label = 0x7f08001f;
    public static final int refreshing = 0x7f08001b;
    public static final int release_to_refresh = 0x7f08001a;
    public static final int share = 0x7f080012;
    public static final int share_to = 0x7f080011;
    public static final int sharing = 0x7f080010;
    public static final int finish = 0x7f08000f;
    public static final int cancel = 0x7f08000e;


    /**
     * The remaining share outcome texts take 0x13 to 0x18, completing the low range.
     */
    public static final int list_friends = 0x7f080017;
    public static final int multi_share = 0x7f080013;
    public static final int share_completed = 0x7f080014;
    public static final int share_canceled = 0x7f080015;
    public static final int select_one_plat_at_least = 0x7f080016;
    public static final int share_failed = 0x7f080018;
	/**
	 * This group uses 0x4f to 0x54, just after the platform names, which end at 0x4e.
	 */
	public static final int loading = 0x7f080053;
	public static final int app_name = 0x7f080054;
	public static final int share_to_qzone_default = 0x7f080051;
	public static final int use_login_button = 0x7f080052;
	public static final int share_to_mingdao = 0x7f080050;
	public static final int mingdao_share_content = 0x7f08004f;


    
    /**
     * progressdialogs
     */
    public static final int base_progress_dialog_ok = 0x7f080055;
    /**
     * Cancel is 0x57 and loading 0x56, although they are declared in the opposite order; the ok id
     * above is 0x55.
     */
    public static final int base_progress_dialog_cancel = 0x7f080057;
    public static final int base_progress_dialog_loading = 0x7f080056;
    public static final int base_progress_dialog_title = 0x7f080058;
    public static final int base_exit_app = 0x7f080059;

    /**
     * The network error and capture texts hold the two highest values, 0x5a and 0x5b.
     */
    public static final int base_net_error = 0x7f08005a;
    public static final int press_capture_text = 0x7f08005b;


    
}
