/*
 * Starts the underline fade by posting the indicator's fade runnable, only while fading is
 * enabled.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

class FadeStartRunnable implements Runnable{
	final UnderlinePageIndicator indicator;
	
	FadeStartRunnable(UnderlinePageIndicator indicator){
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			indicator.post(indicator.fadeRunnable);
		}
	}
	
}
