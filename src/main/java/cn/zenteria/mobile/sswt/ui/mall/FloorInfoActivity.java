/*
 * Shows one mall's floor maps. initContent reads the mallId extra and requests the floor list
 * through HttpClient with a FloorListCallback. addFloorButtons turns each FloorInfo into a radio
 * button tagged with that floor and checks the first. The expand button animates the group open;
 * the right title button loads selectedFloor's image through FloorImageLoadingListener, animates
 * the group closed and clears the check. The activity never assigns selectedFloor or fills floors
 * itself, and they and the views are package-private, so the helper listeners and callback built
 * with this activity can reach them.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.widgets.photoview.PhotoView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.FloorInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 楼层信息界面
 */
public class FloorInfoActivity extends SswtBaseActivity {

    /**
     * One controller serves both directions; playLayoutAnimation swaps its animation and order
     * before each run.
     */
    private LayoutAnimationController layoutAnimationController = null; // 视图动画控制器
    Animation fadeInAnimation = null;                                   // 渐变显示动画
    private Animation fadeOutAnimation = null;                          // 渐变隐藏动画

    Button expandButton = null;            // 伸缩按钮
    RadioGroup selectButtonsGroup = null;  // 楼层选择开关按钮容器
    PhotoView mapImageView = null;         // 地图图片

    /**
     * Null until a floor is chosen; while it is null the right title button does nothing.
     */
    FloorInfo selectedFloor = null;
    /**
     * Only its size is read here, by clearSelection, which returns early while the list is empty.
     */
    List<FloorInfo> floors = new ArrayList<FloorInfo>();

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#initViews()
     */
    @Override
    protected void initViews() {
        // Must run before initData, because its findViewById calls look up views in this layout.
        setContentView(R.layout.activity_mall_floor_info);
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#initData()
     */
    @Override
    protected void initData() {
        super.initData();
        expandButton = (Button) findViewById(R.id.floor_expand_button);
        selectButtonsGroup = (RadioGroup) findViewById(R.id.floor_select_buttons_group);
        mapImageView = (PhotoView) findViewById(R.id.floor_map_imageview);

        // setFillAfter keeps each view at the animation's end state instead of snapping back; the
        // null checks skip this step if loading yields null.
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        if (fadeInAnimation != null) {
            fadeInAnimation.setFillAfter(true);
        }

        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        if (fadeOutAnimation != null) {
            fadeOutAnimation.setFillAfter(true);
        }

        // Built with fadeOutAnimation as a starting value. setDelay(0.1f) starts each child a
        // tenth of the animation's duration after the one before, so with a 300 ms animation the
        // third button starts 60 ms late.
        layoutAnimationController = new LayoutAnimationController(fadeOutAnimation);
        layoutAnimationController.setDelay(0.1f);
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#initListeners()
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        expandButton.setOnClickListener(this);
        // Both group listeners are built with this activity, which gives them access to its
        // package-private fields.
        selectButtonsGroup.setOnCheckedChangeListener(new FloorCheckedListener(this));
        selectButtonsGroup.setLayoutAnimationListener(new FloorAnimationListener(this));
        rightButton1.setOnClickListener(this);
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#initContent()
     */
    @Override
    protected void initContent() {
        super.initContent();
        leftLogoButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        rightButton1.setBackgroundResource(R.drawable.fools_all_layout_btn_selector);
        rightButton1.setVisibility(View.VISIBLE);

        titleTextView.setText(R.string.mall_floor_info);

        // A missing or empty mallId makes loadFloors return without a request or progress dialog,
        // so the group stays empty.
        String mallId = getIntent().getStringExtra("mallId");
        loadFloors(mallId);
    }

    private void loadFloors(String mallId) {
        if (!TextUtils.isEmpty(mallId)) {
            showProgressDialog(false);

            // The Type from FloorListResponseType describes the response shape for HttpClient, and
            // mallId is the only request parameter.
            Type type = new FloorListResponseType(this).getType();
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("mallId", mallId));
            HttpClient.getInstance(this).request(this,
                    "http://mall-server.example/mserver/findFloorsByMall.bdo",
                    params, type, new FloorListCallback(this));
        }
    }

    /* (non-Javadoc)
     * @see cn.zenteria.mobile.sswt.ui.SswtBaseActivity#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.floor_expand_button:
                playLayoutAnimation(true);
                break;
            case R.id.titlebar_right_button1:
                // The image load starts with the chosen floor before the group collapses and the
                // check is cleared. selectedFloor itself is left as it is.
                if (selectedFloor != null) {
                    loadFloorImage(selectedFloor.getImageUrl());
                    playLayoutAnimation(false);
                    clearSelection(floors);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty list returns at once, so no button is added or checked.
     */
    void addFloorButtons(List<FloorInfo> floorInfos) {
        if (floorInfos.size() == 0) {
            return;
        }

        // 添加楼层按钮
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // One shared LayoutParams object is reused for every button. The FloorInfo stored as the
        // tag lets a handler map a checked button back to its floor.
        for (FloorInfo floorInfo : floorInfos) {
            RadioButton floorButton = new RadioButton(this);
            // A transparent button drawable hides the radio circle, so only the background
            // selector shows the checked state.
            floorButton.setButtonDrawable(android.R.color.transparent);
            floorButton.setBackgroundResource(R.drawable.floor_select_button_bg);
            floorButton.setLayoutParams(layoutParams);                      // 设置布局
            floorButton.setText(floorInfo.getName());                       // 设置按钮显示的文字
            floorButton.setTextColor(Color.WHITE);                          // 设置按钮文字的颜色
            floorButton.setTag(floorInfo);                                  // 设置Tag
            floorButton.setGravity(Gravity.CENTER);                         // 设置按钮文字居中显示
            selectButtonsGroup.addView(floorButton);
        }

        if (selectButtonsGroup != null) {
            // Child 0 is the first button in the group. Checking it fires the
            // OnCheckedChangeListener set in initListeners.
            RadioButton button = (RadioButton) selectButtonsGroup.getChildAt(0);
            if (button != null) {
                button.setChecked(true);
            }
        }
    }

    /**
     * The check is cleared only when the floors list is non-empty; the list's contents are not
     * otherwise used.
     */
    private void clearSelection(List<FloorInfo> floorInfos) {
        if (floorInfos.size() == 0) {
            return;
        }

        // clearCheck leaves no floor checked (-1); unchecking each button would leave the last one's id
        if (selectButtonsGroup != null) {
            selectButtonsGroup.clearCheck();
        }
    }

    /**
     * True expands: the expand button is hidden, and the controller, set to fadeOutAnimation in
     * normal order, is attached before the group is made visible. False collapses: fadeInAnimation
     * replays in reverse order, last button first, and this branch changes neither the group's
     * visibility nor the expand button's.
     */
    void playLayoutAnimation(boolean isOpen) {
        // 判断当前展开/收缩状态
        if (isOpen) {   // 展开楼层按钮动画效果
            // 隐藏展开按钮
            expandButton.setVisibility(View.INVISIBLE);
            // 设置动画控制器
            layoutAnimationController.setAnimation(fadeOutAnimation);
            layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
            selectButtonsGroup.setLayoutAnimation(layoutAnimationController);
            // 设置展开按钮容器可见
            selectButtonsGroup.setVisibility(View.VISIBLE);
        } else {  // 收缩楼层按钮动画效果
            layoutAnimationController.setAnimation(fadeInAnimation);
            layoutAnimationController.setOrder(LayoutAnimationController.ORDER_REVERSE);
            selectButtonsGroup.startLayoutAnimation();
        }
    }

    /**
     * A null URL from ServerConfig.buildUrl skips loading. The bitmap goes to
     * FloorImageLoadingListener rather than straight into mapImageView. RGB_565 uses 2 bytes per
     * pixel instead of 4, so a 1000×1000 map takes about 2 MB, and it is cached both in memory and
     * on disc.
     */
    final void loadFloorImage(String imageUrl) {
        final String loadUrl = ServerConfig.buildUrl(imageUrl);

        if (loadUrl != null) {
            ImageLoader.getInstance().loadImage(loadUrl,
                    new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheOnDisc(true)
                            .cacheInMemory(true).build(),
                    new FloorImageLoadingListener(this));
        }
    }
}
