/*
 * Shows the user's member card. initData reads the login token from the fragment arguments, shows
 * a progress indicator and posts the token to the card service. MemberCardCallback saves any
 * returned card to the local database, hides the progress and calls showFirstCard. showFirstCard
 * reads the cards back from the database, fills the image, number and name views from the first
 * card, and starts QrCodeTask, which renders the card's QR string through createQrCode. Display
 * depends on the views found in initViews.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MemberCardInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MemberCardFragment extends BaseFragment {

	// 会员卡列表
	private List<MemberCardInfo> cards = null;
	// 会员卡ListView
	private ListView cardList = null;
	// 绑定会员卡按钮
	private Button bindCardButton = null;
	// 绑定确定按钮
	private Button bindCardOkButton = null;
	// 绑定取消按钮
	private Button bindCardCancelButton = null;
	// 绑定卡的布局
	private LinearLayout bindCardLayout = null;
	// 登录token
	private String loginToken = null;
	// 绑定卡的id
	private EditText bindCardIdEdit = null;
	// 绑定会员卡
	private EditText bindCardEdit = null;
	// 二维码Image
	private ImageView codeImage = null;
	// 控制Layout
	private boolean visible = true;

	/**
	 * Filled by showFirstCard from the first stored card; memberCardText and cardNoText both
	 * receive the card number.
	 */
	private ImageView memberCardImage = null;
	private TextView cardNoText = null;
	private TextView cardTypeText = null;
	// 会员卡
	private TextView memberCardText = null;

	/**
	 * Built in initData, before the request is sent, so the callback path that reaches
	 * showFirstCard always has it.
	 */
	private DisplayImageOptions displayOptions;

	// 加载图片
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 保存会员卡信息
	 * 
	 * @param card
	 */
	void saveCard(MemberCardInfo card) {
		if (card != null) {
			// deleteAll runs before save, so the fresh card replaces earlier stored rows instead
			// of being added next to them; a null card skips both calls.
			DBHelper dbHelper = DBHelper.getInstance();
			dbHelper.deleteAll(MemberCardInfo.class);
			dbHelper.save(card);
		}
	}

	/**
	 * 加载会员卡信息
	 * 
	 * @param loginToken
	 */
	private void loadCards(String loginToken) {
		// Always goes to the server; stored cards are read only after the reply, in showFirstCard.
		requestCards(loginToken);
	}

	/**
	 * 请求会员卡
	 * 
	 * @param loginToken
	 */
	private void requestCards(String loginToken) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// The login token is the only request parameter.
		paramList.add(new BasicNameValuePair("loginToken", loginToken));
		// The TypeToken yields EntityResponse<MemberCardInfo>, so the reply is decoded as a single
		// card, which the callback reads with getObject.
		Type type = new MemberCardListType(this).getType();
		HttpClient httpClient = HttpClient.getInstance(getActivity());
		httpClient.request(getActivity(), "https://api.example/mserver/findMemberCards.bdo", paramList, type,
				new MemberCardCallback(this));
	}

	/**
	 * 显示第一张卡
	 */
	final void showFirstCard() {
		// 从数据库中取出会员卡信息
		cards = loadCardsFromDb();
		// 如果会员卡信息不为空则开始加载信息
		if (cards != null && cards.size() > 0) {

			// Only the first card is displayed, even if the database holds more than one.
			MemberCardInfo card = cards.get(0);
			String imageUrl = ServerConfig.buildUrl(card.getImageUrl());
			// buildUrl runs first, so this checks the built URL; when it is empty no load is
			// started and the view keeps its current image.
			if (!TextUtils.isEmpty(imageUrl)) {
				imageLoader.displayImage(imageUrl, memberCardImage, displayOptions);
			}
			// Text fields are only overwritten when the card has a value, so an empty number or
			// name leaves the previous text in place.
			if (!TextUtils.isEmpty(card.getCardNo())) {
				memberCardText.setText(card.getCardNo());
				cardNoText.setText(card.getCardNo());
			}

			if (!TextUtils.isEmpty(card.getCardName())) {
				cardTypeText.setText(card.getCardName());
			}
			// The card is passed to the task, which draws its QR code into the code_image view
			// when it finishes.
			new QrCodeTask(this).execute(card);
		}
	}

	/**
	 * 从数据库中加载会员卡信息
	 * 
	 * @return
	 */
	private List<MemberCardInfo> loadCardsFromDb() {
		// Returns every stored MemberCardInfo row; showFirstCard handles a null or empty result by
		// changing nothing.
		return DBHelper.getInstance().findAll(MemberCardInfo.class);
	}

	/**
	 * 创建二维码，生成失败时返回null
	 * 
	 * @param content
	 * @param width
	 * @param height
	 * @return
	 */
	public Bitmap createQrCode(String content, int width, int height) {
		// 接收二维码图片
		BitMatrix matrix = null;
		// The UTF-8 hint lets non-ASCII card content be encoded.
		Map<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		// 字符集类型
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		try {
			// 生成QR码的参数
			matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Width and height are read back from the matrix so the pixel array matches what was
		// actually encoded, whatever size was requested.
		width = matrix.getWidth();
		height = matrix.getHeight();
		// Java zero-fills the array, and 0 in ARGB is fully transparent, so only set modules need
		// writing.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// Rows are laid out one after another: with width 200, the module at x=5, y=3
					// goes to index 3*200+5 = 605 and is set to opaque black.
					pixels[y * width + x] = 0xff000000;
				}
			}
		}

		// ARGB_8888 keeps the alpha channel, so unset pixels stay transparent over the view's
		// background.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	// -----------------------------------------------------------------------------------
	//
	// Overridable methods
	//
	// -----------------------------------------------------------------------------------
	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_member_card);

	}

	@Override
	protected void initViews() {
		// Views are looked up through the activity, so the layout set in initContentLayout has to
		// be attached before this runs.
		super.initViews();

		// ListView显示会员卡信息
		cardList = (ListView) getActivity().findViewById(R.id.member_card_list);

		// 绑定会员卡按钮
		bindCardButton = (Button) getActivity().findViewById(R.id.bind_card_button);

		// 绑定卡的布局
		bindCardLayout = (LinearLayout) getActivity().findViewById(R.id.bind_card_layout);

		// 绑定会员卡取消按钮
		bindCardCancelButton = (Button) getActivity().findViewById(R.id.bind_card_button_cancel);

		// 绑定卡的ID
		bindCardIdEdit = (EditText) getActivity().findViewById(R.id.bind_card_id_edit_view);

		// 绑定会员卡ID
		bindCardEdit = (EditText) getActivity().findViewById(R.id.bind_card_edit_view);

		// 绑定会员卡确定按钮
		bindCardOkButton = (Button) getActivity().findViewById(R.id.bind_card_button_ok);

		memberCardImage = (ImageView) getActivity().findViewById(R.id.member_card_iamge);

		memberCardText = (TextView) getActivity().findViewById(R.id.member_card_text);

		cardNoText = (TextView) getActivity().findViewById(R.id.card_no_text);

		cardTypeText = (TextView) getActivity().findViewById(R.id.card_type_text);

	}

	@Override
	protected void initListeners() {
		super.initListeners();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initData() {
		super.initData();
		// 显示进度条
		showLoading(false);

		// The arguments must contain loginToken; the value is sent to the server as it is.
		loginToken = getArguments().getString("loginToken");

		// 异步加载图片
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();

		// 由服务器获取绑定的会员卡信息
		loadCards(loginToken);
	}

}
