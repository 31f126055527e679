/*
 * Holds the count, cost and buy-button views of one dart-option row, so BuyDartsAdapter can rebind
 * them without lookups.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.widget.Button;
import android.widget.TextView;

class BuyDartsViewHolder{
    final BuyDartsAdapter adapter;
    TextView countView;
    TextView costView;
    Button buyButton;

    BuyDartsViewHolder(BuyDartsAdapter _adapter){
        adapter = _adapter;
    }
}
