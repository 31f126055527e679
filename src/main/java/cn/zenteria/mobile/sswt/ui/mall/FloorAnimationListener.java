/*
 * Reacts to the end of the activity's fade-in animation by showing the expand button and hiding
 * the floor selection buttons; other animations, starts and repeats change nothing.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.view.View;
import android.view.animation.Animation;

class FloorAnimationListener implements Animation.AnimationListener {
	final FloorInfoActivity activity;
	
	FloorAnimationListener(FloorInfoActivity foo){
		activity = foo;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(animation == activity.fadeInAnimation){
			activity.expandButton.setVisibility(View.VISIBLE);
			activity.selectButtonsGroup.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
