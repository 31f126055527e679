/*
 * A custom View that makes itself focusable, both normally and in touch mode, through either
 * constructor.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

public class AnimateView extends View {

	private AnimationDrawable animation = null;

	/**
	 * This is the inflation constructor; it passes 0 as the default style attribute, so no theme
	 * default style is looked up.
	 */
	public AnimateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public AnimateView(Context context, AttributeSet attrs, int def) {
		super(context, attrs, def);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	
}
