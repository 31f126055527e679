/*
 * Lists int constants for attribute entries in three runs, each of which climbs by one. Code reads
 * the fields directly. As compile-time constants, they are copied into reading classes when those
 * classes compile, so a changed value takes effect only after those classes are rebuilt.
 */
package cn.zenteria.mobile;

public final class AttrRes
{
	/**
	 * Declaration order is not numeric order here. vpiTitlePageIndicatorStyle is 2130771994 and
	 * vpiTabPageIndicatorStyle is 2130771995, though Tab is listed first, so a value can't be
	 * inferred from its position in the list.
	 */
	public static final int vpiCirclePageIndicatorStyle = 2130771991;
	public static final int vpiIconPageIndicatorStyle = 2130771992;
	public static final int vpiLinePageIndicatorStyle = 2130771993;
	public static final int vpiTabPageIndicatorStyle = 2130771995;
	public static final int vpiTitlePageIndicatorStyle = 2130771994;
	public static final int vpiUnderlinePageIndicatorStyle = 2130771996;
	
	/**
	 * This run climbs by one from 2130771997 for centered to 2130772022 for fadeLength, 26
	 * entries. It follows directly after the indicator styles, which end at 2130771996.
	 */
	public static final int centered = 2130771997;
	public static final int selectedColor = 2130771998;
	public static final int strokeWidth = 2130771999;
	public static final int unselectedColor = 2130772000;
	public static final int fillColor = 2130772001;
	public static final int pageColor = 2130772002;
	public static final int radius = 2130772003;
	public static final int circlesPadding = 2130772004;
	public static final int snap = 2130772005;
	public static final int strokeColor = 2130772006;
	public static final int lineWidth = 2130772007;
	public static final int gapWidth = 2130772008;
	public static final int clipPadding = 2130772009;
	public static final int footerColor = 2130772010;
	public static final int footerLineHeight = 2130772011;
	public static final int footerIndicatorStyle = 2130772012;
	public static final int footerIndicatorHeight = 2130772013;
	public static final int footerIndicatorUnderlinePadding = 2130772014;
	public static final int footerPadding = 2130772015;
	public static final int linePosition = 2130772016;
	public static final int selectedBold = 2130772017;
	public static final int titlePadding = 2130772018;
	public static final int topPadding = 2130772019;
	public static final int fades = 2130772020;
	public static final int fadeDelay = 2130772021;
	public static final int fadeLength = 2130772022;
	
	/**
	 * Though listed last, this run holds the lowest values, 2130771968 for flipInterval through
	 * 2130771990 for ptrDrawableBottom, so no value in the class repeats. A new entry must stay
	 * clear of all three runs, or two names would share one value.
	 */
	public static final int flipInterval = 2130771968;
	public static final int autoStart = 2130771969;
	public static final int fillingLoop = 2130771970;
	public static final int direction = 2130771971;
	public static final int borderAnimation = 2130771972;
	public static final int ptrRefreshableViewBackground = 2130771973;
	public static final int ptrHeaderBackground = 2130771974;
	public static final int ptrHeaderTextColor = 2130771975;
	public static final int ptrHeaderSubTextColor = 2130771976;
	public static final int ptrMode = 2130771977;
	public static final int ptrDrawable = 2130771978;
	public static final int ptrDrawableStart = 2130771979;
	public static final int ptrDrawableEnd = 2130771980;
	public static final int ptrOverScroll = 2130771981;
	public static final int ptrHeaderTextAppearance = 2130771982;
	public static final int ptrSubHeaderTextAppearance = 2130771983;
	public static final int ptrAnimationStyle = 2130771984;
	public static final int ptrScrollingWhileRefreshingEnabled = 2130771985;
	public static final int ptrListViewExtrasEnabled = 2130771986;
	public static final int ptrRotateDrawableWhilePulling = 2130771987;
	public static final int ptrAdapterViewBackground = 2130771988;
	public static final int ptrDrawableTop = 2130771989;
	public static final int ptrDrawableBottom = 2130771990;
}
