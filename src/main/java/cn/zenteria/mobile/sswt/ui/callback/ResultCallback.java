/*
 * Listener contract that delivers a message string together with a string result.
 */
package cn.zenteria.mobile.sswt.ui.callback;

public interface ResultCallback {
    void onResult(String msg, String object);
}
