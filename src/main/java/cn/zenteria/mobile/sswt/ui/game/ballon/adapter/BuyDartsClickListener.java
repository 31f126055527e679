/*
 * Click listener for one buy button that passes its fixed row position to the adapter's
 * BuyDartsActivity through buyItem.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.view.View;

class BuyDartsClickListener implements View.OnClickListener {
    private final int position;
    final BuyDartsAdapter adapter;

    BuyDartsClickListener(BuyDartsAdapter _adapter, int position) {
        adapter = _adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.buyItem(position);
    }
}
