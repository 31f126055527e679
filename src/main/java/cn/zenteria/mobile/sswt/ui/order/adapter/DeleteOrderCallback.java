/*
 * Handles the reply to the delete request. It first dismisses the progress dialog that
 * DeleteConfirmListener opened, whether the request succeeded or failed. It then shows either the
 * server message or the error message as a toast.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.JsonTemp;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

class DeleteOrderCallback implements EntityCallback<JsonTemp> {
  final DeleteConfirmListener owner;
  private final OrderListItemInfo item;

  DeleteOrderCallback(DeleteConfirmListener owner, OrderListItemInfo item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onResult(Throwable throwable, long requestId,
                       EntityResponse<JsonTemp> response) {
    owner.adapter.activity.dismissProgressDialog();
    if (throwable == null) {
      Toast.makeText(owner.adapter.activity, response.getMsg(),
                     Toast.LENGTH_SHORT).show();
      // On success the row is not removed: the captured item is marked canceled in place and the
      // list redrawn, so OrderListAdapter hides its delete button.
      item.setStatusCode("STATUS_CANCELED");
      item.setStatusName("已取消");
      owner.adapter.notifyDataSetChanged();
    } else {
      Toast.makeText(owner.adapter.activity, throwable.getMessage(),
                     Toast.LENGTH_SHORT).show();
    }
  }
}
