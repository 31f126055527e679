/*
 * Confirm button for buying darts: it closes the dialog and asks BuyDartsActivity to purchase the
 * chosen item, sending the item's getV1() value with the member ID and login token kept in the
 * shared game.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.DialogInterface;

import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo;

class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	final BuyDartsActivity activity;
	// 选中的飞镖购买项
	private final ConfigInfo.ConfigItem item;

	PurchaseConfirmListener(BuyDartsActivity activity, ConfigInfo.ConfigItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.requestPurchase(item.getV1(), activity.game.getMemberId(), activity.game.getLoginToken());
	}
}
