/*
 * Timer task that toggles the soft keyboard for the held activity: run() fetches the input method
 * service from the activity and flips the keyboard between shown and hidden.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SoftInputToggleTask extends TimerTask {
	final InputPayPasswordActivity activity;
 SoftInputToggleTask(InputPayPasswordActivity activity) {
 		this.activity=activity;
 }
        @Override
        public void run() {
            InputMethodManager ime = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput()是开关输入法键盘
            ime.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            
        }
    }
