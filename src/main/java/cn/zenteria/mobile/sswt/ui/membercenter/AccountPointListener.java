/*
 * Contract for receiving a result message and the account-point info, which may be null.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import cn.zenteria.mobile.sswt.model.AccountPointInfo;

public interface AccountPointListener {
	public void onAccountPointResult(String msg, AccountPointInfo accountPoint);
}
