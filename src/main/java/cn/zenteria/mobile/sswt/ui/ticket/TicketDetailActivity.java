/*
 * Shows one ticket passed in the intent extra "ticket_info": its name, status-dependent styling,
 * description, a logo image and a QR code generated on the device from the ticket's code string.
 * Through the base activity's hooks, initViews sets the layout, initData looks up the views, and
 * initContent builds the image options, configures the title bar and binds the ticket. initContent
 * therefore needs initData to have run first. createQrCodeBitmap turns the ZXing bit matrix into a
 * bitmap with opaque black modules.
 */
package cn.zenteria.mobile.sswt.ui.ticket;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Hashtable;

public class TicketDetailActivity extends SswtBaseActivity
{

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private TextView ticketTitleTextView;
	private TextView timeLeftTextView;
    private TextView explainTextView;
	private TextView timeTextView;
	private ImageView logoImageView;
	private ImageView qrCodeImageView;
    TextView statusTextView;
    Button labelButton;
    RelativeLayout itemLayout;
	private DisplayImageOptions displayOptions;

	@Override
	protected void initViews()
	{
		setContentView(R.layout.activity_ticket_detail);
	}

	 /**
	  * Returns a QR bitmap for the contents, or null when encoding throws, for example on empty
	  * contents. The caller passes that null straight to the ImageView, which then shows no image.
	  */
	 public Bitmap createQrCodeBitmap(String contents, int outWidth, int outHeight)
	 {
		 Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
		 hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); //设置字符编码utf-8
		 hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q); //设置等级
		 // No quiet-zone border is requested, so the modules reach closer to the bitmap edges.
		 hst.put(EncodeHintType.MARGIN, 0);
		 BitMatrix mtx;
		 try{
			 mtx = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, outWidth, outHeight, hst);
		 }
		 catch(Exception ex){
			 ex.printStackTrace();
			 return null;
		 }

		 // The size is taken from the matrix, not the request, because the encoder may return a
		 // larger matrix when the code does not fit the requested size.
		 int w = mtx.getWidth();
		 int h = mtx.getHeight();
		 // Unset entries stay 0, which is fully transparent in ARGB, so light modules show
		 // whatever lies behind the ImageView.
		 int[] data = new int[w * h];

		 for(int y = 0; y < h; y++)
		 {
			 for(int x = 0; x < w; x++)
			 {
				 if(mtx.get(x, y)){
					 // The row-major index y * w + x matches the stride w given to setPixels.
					 data[y * w + x] = 0xff000000;
				 }
			 }
		 }

		 Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		 bm.setPixels(data, 0, w, 0, 0, w, h);
		 return bm;
	 }
	@Override
	protected void initData()
	{
		super.initData();
		
		ticketTitleTextView = (TextView) findViewById(R.id.ticket_title_textView);
		timeLeftTextView = (TextView) findViewById(R.id.ticket_time_left_textView);
        explainTextView = (TextView) findViewById(R.id.cuopon_details_explain_tv);
		timeTextView = (TextView) findViewById(R.id.ticket_time_textView1);
		logoImageView = (ImageView) findViewById(R.id.ticket_logo_imageView);
		qrCodeImageView = (ImageView) findViewById(R.id.ticket_qr_code_imageView);

        statusTextView = (TextView)findViewById(R.id.coupon_label_status_tv);
        itemLayout = (RelativeLayout)findViewById(R.id.coupon_item_layout);
        labelButton = (Button) findViewById(R.id.coupon_label_button);

	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
	}

	@Override
	protected void initContent()
	{
		super.initContent();


		// No custom displayer is set here, so the ticket logo is shown as loaded, not cropped to a
		// circle.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_detail_bg)
				.showImageForEmptyUri(R.drawable.loading_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true).cacheOnDisc(true)
				.build();


		
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setBackgroundResource(R.drawable.titlebar_back);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		titleTextView.setText("详情");

		// Without this extra, the views keep their layout defaults.
		TicketInfo ticket = (TicketInfo) getIntent().getSerializableExtra("ticket_info");
		if(ticket != null)
		{
			ticketTitleTextView.setText(ticket.getTicketName());
                // An empty or missing status skips all three branches and leaves the time-left
                // text as laid out.
                if(!TextUtils.isEmpty(ticket.getTicketStatus())){
                    // Expired tickets get the second background and label drawables plus the
                    // expired label, and the time-left text is cleared.
                    if ("OVERDUE".equals(ticket.getTicketStatus())){
                        itemLayout.setBackgroundResource(R.drawable.coupon_item_layout_bg2);
                        labelButton.setBackgroundResource(R.drawable.coupon_label2);
                        statusTextView.setVisibility(View.VISIBLE);
                        statusTextView.setText("已过期");
                        timeLeftTextView.setText("");
                    } else if ("MONEYOUT".equals(ticket.getTicketStatus())){
                        statusTextView.setVisibility(View.VISIBLE);
                        statusTextView.setText("已使用");
                        timeLeftTextView.setText("");
                    } else {
                        timeLeftTextView.setText( ticket.getRemainTimeString());
                    }
                }

            explainTextView.setText(ticket.getDescription());
			
			String url = ServerConfig.buildUrl(ticket.getImageUrl());
			imageLoader.displayImage(url, logoImageView, displayOptions);
			
			Bitmap qrimage = null;
			// 180 dp is converted to pixels for this screen, so at density 2.0 it becomes 360,
			// used for both sides to get a square code.
			int width = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 180, getResources()
							.getDisplayMetrics());
			int height = width;
			qrimage = createQrCodeBitmap(ticket.getTicketQrCodeString(), width,
					height);

			qrCodeImageView.setImageBitmap(qrimage);
			}
		}


	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

}
