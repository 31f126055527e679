/*
 * Deletes every stored OrderProduct row matching the given selection and arguments through the
 * shared DBHelper instance; nothing is inserted.
 */
package cn.zenteria.mobile.sswt.ui.order2;

import android.content.Context;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.OrderProduct;

public class OrderProductStore {
    public static void saveOrderProducts(Context context, String selection,
                                         String[] selectionArgs) {
        DBHelper.getInstance().delete(
                        OrderProduct.class,
                        selection,
                        selectionArgs);
    }

}
