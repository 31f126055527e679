/*
 * Shows a mall's logo and description from the MallInfo passed in the mall_info extra, without any
 * request of its own. The logo loads through ImageLoader, with a stub drawable shown while loading
 * or for an empty URL.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MallDescriptionActivity extends SswtBaseActivity {

    private ImageView logoImage = null;
    private TextView descriptionText = null;
    private MallInfo mall;
    DisplayImageOptions imageOptions;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mall_description);
    }

    @Override
    protected void initData() {
        super.initData();
        logoImage = (ImageView) findViewById(R.id.mall_detail_im);
        descriptionText = (TextView) findViewById(R.id.mall_detail_tv);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The mall_info extra must be present, because mall is dereferenced below without a null
        // check.
        mall = (MallInfo) getIntent().getSerializableExtra("mall_info");

        leftLogoButton.setVisibility(View.GONE);
        leftButton.setBackgroundResource(R.drawable.titlebar_back);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        titleTextView.setText("商场描述");

        // Options are built before displayImage. RGB_565 halves bitmap memory compared with
        // ARGB_8888, and both the memory and disc caches are on.
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .showStubImage(R.drawable.loading_adv_detail_bg)
                .showImageForEmptyUri(R.drawable.loading_adv_detail_bg)
                .build();

        // The logo URL is derived by ServerConfig.buildUrl from the mall's image URL.
        String logoUrl = ServerConfig.buildUrl(mall.getImageUrl());
        ImageLoader.getInstance().displayImage(logoUrl, logoImage, imageOptions);
        descriptionText.setText(mall.getDescription());
    }
}
