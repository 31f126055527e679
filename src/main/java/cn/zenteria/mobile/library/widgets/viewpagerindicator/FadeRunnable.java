/*
 * Fades the indicator's underline out by lowering its paint alpha by fadeBy, redrawing, and
 * reposting itself every 30 ms.
 */
package cn.zenteria.mobile.library.widgets.viewpagerindicator;

class FadeRunnable implements Runnable{
	final UnderlinePageIndicator indicator;
	FadeRunnable(UnderlinePageIndicator indicator){
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeBy, 0);
			indicator.paint.setAlpha(alpha);
			indicator.invalidate();
			// Stops once alpha reaches 0; e.g. 255 with fadeBy 51 takes five steps.
			if (alpha > 0) {
				indicator.postDelayed(this, 30);
			}
		}
	}
	
}
