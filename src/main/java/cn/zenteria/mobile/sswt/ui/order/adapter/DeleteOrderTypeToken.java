/*
 * Gson type token for EntityResponse<JsonTemp>, letting the HTTP client parse the delete reply
 * into that generic type.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.JsonTemp;

import com.google.gson.reflect.TypeToken;

class DeleteOrderTypeToken extends TypeToken<EntityResponse<JsonTemp>> {
  final DeleteConfirmListener owner;


  DeleteOrderTypeToken(DeleteConfirmListener owner) {
    this.owner = owner;
  }
}
