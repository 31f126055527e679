/*
 * Two helpers for the update flow: one builds and shows a spinner progress dialog, and the other
 * changes file permissions through a shell chmod.
 */
package cn.zenteria.mobile.sswt.update;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

public class AppUtils {
    /**
     * 显示进度条对话框
     *
     * @param indeterminate
     *            是否模糊
     */
    public static ProgressDialog showProgressDialog(Context context,
                                                    CharSequence title, CharSequence message, boolean indeterminate,
                                                    boolean cancelable) {
        // The dialog is returned already showing, so the caller keeps it in order to dismiss it
        // later.
        ProgressDialog progress = null;
            progress = new ProgressDialog(context);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setTitle(title);
            progress.setMessage(message);
            progress.setIndeterminate(indeterminate);
            progress.setCancelable(cancelable);
            progress.show();
        return progress;
    }

    /**
     * 执行chmod 命令
     *
     * @param permission
     *            例:777
     * @param path
     *            文件路径
     */
    public static void runChmod(String permission, String path) {
        try {

            // runChmod("644", "/a/b.apk") runs "chmod 644 /a/b.apk". exec splits the string on
            // whitespace, so a path with spaces becomes several arguments. The process is not
            // waited on, and its exit code is not checked.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
