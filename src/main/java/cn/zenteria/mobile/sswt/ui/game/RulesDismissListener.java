/*
 * Handles the second button of GameRulesActivity's download prompt by closing the dialog and
 * nothing more.
 */
package cn.zenteria.mobile.sswt.ui.game;

import android.content.DialogInterface;

class RulesDismissListener implements DialogInterface.OnClickListener {
	final GameRulesActivity activity;

	RulesDismissListener(GameRulesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
