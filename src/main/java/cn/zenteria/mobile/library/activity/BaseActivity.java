/*
 * Base screen that fixes the order of the setup hooks in onCreate, tracks at most one progress
 * dialog, and builds OK/cancel alert dialogs such as the exit prompt. Back presses go through
 * finish. If a cancelable progress dialog is visible, finish cancels it; otherwise it closes the
 * screen. finish and startActivityForResult add matching slide animations.
 */
package cn.zenteria.mobile.library.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import cn.zenteria.mobile.AnimRes;
import cn.zenteria.mobile.StringIds;
import cn.zenteria.mobile.library.widgets.BaseProgressDialog;
import cn.zenteria.mobile.library.widgets.BaseProgressDialog.OnCancelListener;

/**
 * Base screen. onCreate runs initViews, initData, initListeners and initContent in that order, so
 * the views initData looks up exist before listeners are registered on them.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Null when no dialog is tracked; set by showProgressDialog, cleared by dismissProgressDialog
	 * or by a cancel that reports true.
	 */
	private BaseProgressDialog progressDialog = null;

	protected abstract void initViews();

	/**
	 * Builds a new dialog only when none is tracked or the tracked one is hidden; while one is
	 * visible the call is ignored and the visible message stays unchanged.
	 */
	public void showProgressDialog(OnCancelListener cancelListener, boolean cancelable, String message) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new BaseProgressDialog(this, message);
			if (cancelListener != null) {
				progressDialog.setOnCancelListener(cancelListener);
			}
			progressDialog.setCancelable(cancelable);
			progressDialog.show();
		}
	}

	/**
	 * The OK button is always added, the cancel button only when cancelListener is non-null.
	 */
	protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setPositiveButton(
				getString(StringIds.base_progress_dialog_ok), okListener);
		if (cancelListener != null) {
			builder.setNegativeButton(getString(StringIds.base_progress_dialog_cancel), cancelListener);
		}
		AlertDialog dialog = builder.create();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.show();
	}

	public void showProgressDialog(boolean cancelable) {
		showProgressDialog(cancelable, "");
	}

	public void showProgressDialog(boolean cancelable, String message) {
		showProgressDialog(null, cancelable, message);
	}

	protected void initListeners() {}

	protected void initData() {}

	protected void initContent() {}

	/**
	 * Clears the field even if the dialog was already hidden, so the next show builds a fresh one.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * Expects a tracked dialog; it stays tracked when cancel reports false.
	 */
	protected void clearProgressDialog() {
		if (progressDialog.cancel()) {
			progressDialog = null;
		}
	}

	@Override
	public void finish() {
		// Example: with a cancelable dialog showing, the first back press only cancels it and a
		// second press closes the screen with the slide-back animation.
		if (progressDialog != null && progressDialog.isShowing() && progressDialog.isCancelable()) {
			clearProgressDialog();
		} else {
			super.finish();
			overridePendingTransition(AnimRes.base_push_left_in, AnimRes.base_push_right_out);
		}
	}

	/**
	 * False when there is no active network or the active one is not available.
	 */
	public boolean isNetworkAvailable() {
		// 得到网络连接信息
		ConnectivityManager cm = null;
		NetworkInfo info = null;
		if (cm == null) {
			cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			info = cm.getActiveNetworkInfo();
		}
		return info != null && info.isAvailable();
	}

	/**
	 * OK ends the process; cancel only dismisses the dialog.
	 */
	public void showExitDialog() {
		showAlertDialog(getString(StringIds.base_progress_dialog_title), getString(StringIds.base_exit_app),
				new ExitClickListener(this), new DismissClickListener(this));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initData();
		initListeners();
		initContent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			isBack = true;
		} else {
			isBack = super.onKeyDown(keyCode, event);
		}
		return isBack;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(AnimRes.base_push_right_in, AnimRes.base_push_left_out);
	}

}
