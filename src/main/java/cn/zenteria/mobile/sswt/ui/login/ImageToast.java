/*
 * Builds a toast whose custom view is the newtoast layout, holding an icon and a message, and
 * places it in the vertical center of the screen.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;

public class ImageToast extends Toast {

    protected ImageToast() {
        super(null);
    }

    /**
     * Returns a plain Toast, not an ImageToast, and does not show it; callers call show()
     * themselves, as the register and password callbacks do.
     */
    public static Toast create(Context context, int iconResId, CharSequence message, int duration) {

        Toast result = new Toast(context);
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.newtoast, null);


        ImageView imageView = (ImageView) layout.findViewById(R.id.image0);
        TextView textView = (TextView) layout.findViewById(R.id.text0);
        imageView.setImageResource(iconResId);

        textView.setText(message);

        result.setView(layout);
        // CENTER_VERTICAL with zero offsets moves the toast from its default bottom position to
        // the middle of the screen.
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(duration);
        return result;


    }
}
