/*
 * Gson type token for EntityResponse<String>, letting the HTTP client parse the return check reply
 * into that type.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class ReturnCheckTypeToken extends TypeToken<EntityResponse<String>> {
  final OrderLineAdapter adapter;

  ReturnCheckTypeToken(OrderLineAdapter adapter) {
    this.adapter = adapter;
  }
}
