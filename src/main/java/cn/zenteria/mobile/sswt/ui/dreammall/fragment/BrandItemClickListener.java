/*
 * Opens the brand special list screen when a brand row is tapped, passing the brand's id and name
 * as extras to BrandSpecialListActivity. Rows are read through the fragment's adapter, so the
 * adapter must already be set.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.BrandSpecialListActivity;

class BrandItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BrandSpecialFragment fragment;

    BrandItemClickListener(BrandSpecialFragment brandspecialfragment) {
        super();
        fragment = brandspecialfragment;
    }

    /**
     * Tapping the first brand row, reported as position 1, reads adapter item 0 and opens that
     * brand.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // position is offset by the pull-to-refresh header
        BrandInfo brandinfo = (BrandInfo) fragment.adapter.getItem(i - 1);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), BrandSpecialListActivity.class);
        intent.putExtra("brand_id", brandinfo.getId());
        intent.putExtra("brand_name", brandinfo.getName());
        fragment.startActivity(intent);
    }
}
