/*
 * Item click listener for the shopping cart list, holding the cart activity it was created for.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;
import android.widget.AdapterView;

class ShoppingCartItemClickListener implements AdapterView.OnItemClickListener {

    ShoppingCartItemClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    final ShoppingCartActivity activity;

}
