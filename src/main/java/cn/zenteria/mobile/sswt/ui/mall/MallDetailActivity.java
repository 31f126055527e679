/*
 * Shows one mall's details and links to its sub-screens. initContent reads the mallId extra and
 * requests the mall through HttpClient with a MallDetailCallback built with this activity. The
 * package-private mall, imageOptions and text views are reachable from that callback, and this
 * class itself never assigns mall. Clicks open the description, market events, floor info or map
 * screens, or offer to dial the mall's contact number.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MallDetailActivity extends SswtBaseActivity {

    /**
     * Null until assigned outside this class. The logo and contact clicks check it, while the
     * location click passes it as it is.
     */
    MallInfo mall;
    /**
     * Built in initContent but not read by this class's own methods.
     */
    DisplayImageOptions imageOptions;

    // Data
    private String pendingMallId = null;
    /**
     * Taken from the intent and forwarded unchanged to the events and floor screens.
     */
    private String mallId = null;         // 当前商场ID

    // Widget
    ImageView logoImage = null;                      // 商场Logo图像
    TextView openingTimeText = null;                 // 营业时间
    TextView closedTimeText = null;                  // 闭店时间
    TextView addressText = null;                     // 商场地址
    TextView busDetailText = null;                   // 交通信息
    TextView contactPhoneText = null;                // 联系电话
    private RelativeLayout marketActivityLayout = null;   // 市场活动按钮
    private RelativeLayout floorInfoLayout = null;        // 楼层信息按钮
    private RelativeLayout locationLayout = null;         // 查看商场位置按钮

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mall_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        logoImage = (ImageView) findViewById(R.id.mall_detail_logo);
        openingTimeText = (TextView) findViewById(R.id.mall_opening_time_textView);
        closedTimeText = (TextView) findViewById(R.id.mall_closed_time_textView);
        addressText = (TextView) findViewById(R.id.mall_address_textView);
        busDetailText = (TextView) findViewById(R.id.mall_bus_detail);
        contactPhoneText = (TextView) findViewById(R.id.contact_mall_phone_tv);

        marketActivityLayout = (RelativeLayout) findViewById(R.id.market_activity_layout);
        floorInfoLayout = (RelativeLayout) findViewById(R.id.mall_floor_info_layout);
        locationLayout = (RelativeLayout) findViewById(R.id.mall_go_location_layout);
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#initListeners()
     */
    @Override
    protected void initListeners() {
        super.initListeners();

        // All five clickable areas are routed to this activity's onClick.
        marketActivityLayout.setOnClickListener(this);
        floorInfoLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        findViewById(R.id.mall_contact_layout).setOnClickListener(this);
    }

    @Override
    protected void initContent() {
        super.initContent();

        // May be null if the extra is absent; loadMall still sends it as the mallId parameter.
        mallId = getIntent().getStringExtra("mallId");

        leftLogoButton.setVisibility(View.GONE);
        leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        titleTextView.setText("商场信息");

        // Built before loadMall, so the options exist before any response arrives. The stub and
        // the empty-URI image share one placeholder drawable.
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .showStubImage(R.drawable.loading_adv_detail_bg)
                .showImageForEmptyUri(R.drawable.loading_adv_detail_bg)
                .build();

        loadMall(mallId);
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // One Intent serves every case. It is created even when the click starts nothing, such as
        // a logo tap before mall is set.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.mall_detail_logo:   // 查看商场描述
                // Nothing happens until mall is set, so early taps on the logo are ignored.
                if (mall != null) {
                    intent.setClass(this, MallDescriptionActivity.class);
                    intent.putExtra("mall_info", mall);
                    startActivity(intent);
                }
                break;
            case R.id.market_activity_layout:   // 市场活动
                intent.setClass(this, MarketEventsActivity.class);
                // Only the id is passed, so this works before mall is set.
                intent.putExtra("mallId", mallId);
                startActivity(intent);
                break;
            case R.id.mall_floor_info_layout:  // 楼层信息
                intent.setClass(this, FloorInfoActivity.class);
                intent.putExtra("mallId", mallId);
                startActivity(intent);
                break;
            case R.id.mall_go_location_layout:  // 查看商场位置
                intent.setClass(this, MallMapActivity.class);
                // Unlike the logo case there is no null check, so the map screen gets a null
                // mall_info extra if tapped before mall is set.
                intent.putExtra("mall_info", mall);
                startActivity(intent);
                break;
            case R.id.mall_contact_layout:
                dialContactNumber();
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog is shown with false before the request and is not dismissed in this
     * class. The Type from MallEntityType describes the response shape for HttpClient.
     */
    private void loadMall(String mallId) {
        showProgressDialog(false);

        HttpClient client = HttpClient.getInstance(this);
        Type type = new MallEntityType(this).getType();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("mallId", mallId));
        client.request(this, "http://mall-server.example/mserver/getMall.bdo",
                params, type, new MallDetailCallback(this));
    }

    /**
     * Does nothing until mall is set. The alert shows the mall name and number on two lines;
     * CallPhoneListener receives the number, and a DismissDialogListener is passed as the second
     * listener.
     */
    private void dialContactNumber() {
        if (mall != null) {
            String number = mall.getContactNumber();
            String msg = "拨打" + mall.getName() + "服务热线：\n" + number;
            showAlertDialog(getString(R.string.baseactivity_exit_title), msg,
                    new CallPhoneListener(this, number), new DismissDialogListener(this));
        }
    }
}
