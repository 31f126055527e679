/*
 * AsyncTask that hands a member card back to the UI thread and draws its QR code there.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberCardInfo;

class QrCodeTask extends AsyncTask<MemberCardInfo, Void, MemberCardInfo> {

	final MemberCardFragment fragment;

	QrCodeTask(MemberCardFragment memberCardFragment) {
		this.fragment = memberCardFragment;
	}

	@Override
	protected MemberCardInfo doInBackground(MemberCardInfo... params) {
		// The card passes through unchanged, so the QR encoding itself runs in onPostExecute on
		// the UI thread.
		return params[0];
	}

	@Override
	protected void onPostExecute(MemberCardInfo result) {
		super.onPostExecute(result);
		// The bitmap is sized to the view's measured width and height. When createQrCode fails it
		// returns null, which clears the image.
		ImageView img = (ImageView) fragment.getActivity().findViewById(R.id.code_image);
		img.setImageBitmap(fragment.createQrCode(result.getQrCodeString(), img.getMeasuredWidth(),
				img.getMeasuredHeight()));
	}
}
