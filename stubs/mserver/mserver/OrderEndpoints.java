/*
 * Stand-in endpoints for my orders, after-sales returns, the member card and coupons (part of the
 * mall back end stand-in, see MallServer). Works on the tables "orders" (OrderInfo rows with
 * memberId and orderLines; postOrder of the dream-mall endpoints adds to it), "orderRoutes",
 * "returnOrders", "memberCards" and "tickets" (TicketInfo rows with memberId), and takes order
 * payments from the member's "points".
 */
package mserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(MallServer s) {
        s.route("pageOrdersByParams", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : newestFirst(s.where("orders", "memberId", str(m, "id")))) {
                String type = p.get("type");
                if (type != null && o.has("type") && !type.equals(str(o, "type"))) {
                    continue;
                }
                double count = 0;
                for (JsonElement l : lines(o)) {
                    count += l.getAsJsonObject().get("qty").getAsDouble();
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : new String[] {"id", "orderNo", "memberId", "statusCode", "statusName"}) {
                    row.put(f, str(o, f));
                }
                row.put("paymentFee", num(o, "paymentFee"));
                row.put("totalFee", num(o, "totalFee"));
                row.put("buyNumber", count);
                rows.add(row);
            }
            return MallServer.page(rows, p);
        });
        s.route("getOrder", p -> {
            JsonObject o = s.first("orders", "id", p.get("orderId"));
            if (o == null) {
                return MallServer.error("订单不存在");
            }
            for (JsonElement l : lines(o)) {
                l.getAsJsonObject().addProperty("orderId", str(o, "id"));
            }
            return MallServer.ok(o);
        });
        s.route("sswt_deleteSalesOrder", p -> {
            JsonObject o = s.first("orders", "id", p.get("orderId"));
            if (o == null) {
                return MallServer.error("订单不存在");
            }
            if (!"STATUS_NOT_PAY".equals(str(o, "statusCode"))) {
                return MallServer.error("只有未付款的订单可以取消");
            }
            setStatus(o, "STATUS_CANCELED", "已取消");
            JsonObject temp = new JsonObject();
            temp.addProperty("temp1", "STATUS_CANCELED");
            temp.addProperty("temp2", str(o, "orderNo"));
            return withMsg(MallServer.ok(temp), "订单已取消");
        });
        s.route("sswt_verifyPayPassword", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            if (str(m, "payPassword").isEmpty()) {
                return MallServer.error("请先设置支付密码");
            }
            if (!str(m, "payPassword").equals(p.get("payPassword"))) {
                return MallServer.error("支付密码错误");
            }
            JsonObject o = null;
            for (JsonObject c : s.where("orders", "orderNo", p.get("orderNo"))) {
                if (str(m, "id").equals(str(c, "memberId"))) {
                    o = c;
                }
            }
            if (o == null) {
                return MallServer.error("订单不存在");
            }
            if (!"STATUS_NOT_PAY".equals(str(o, "statusCode"))) {
                return MallServer.error("该订单不是待付款状态");
            }
            double fee = num(o, "paymentFee");
            double points = num(m, "points");
            if (points < fee) {
                return MallServer.error("积分不足");
            }
            long now = System.currentTimeMillis();
            m.addProperty("points", points - fee);
            m.addProperty("sumScore", new DecimalFormat("0.##").format(points - fee));
            setStatus(o, "STATUS_PAYMENTED", "已付款");
            o.addProperty("paymentTime", now);
            o.addProperty("receivedPayment", fee);
            o.addProperty("consumePoint", fee);
            JsonObject route = new JsonObject();
            route.addProperty("orderId", str(o, "id"));
            route.addProperty("orderNo", str(o, "orderNo"));
            route.addProperty("message", "您的订单已付款，等待发货");
            route.addProperty("acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            s.table("orderRoutes").add(route);
            JsonObject paid = new JsonObject();
            paid.addProperty("success", "true");
            paid.addProperty("msg", "支付成功");
            paid.addProperty("statusCode", "STATUS_PAYMENTED");
            paid.addProperty("statusName", "已付款");
            paid.addProperty("payTime", now);
            paid.addProperty("consumePoint", fee);
            paid.addProperty("chargePoint", 0);
            paid.addProperty("gamePoint", 0);
            paid.addProperty("totalPoint", str(m, "sumScore"));
            return withMsg(MallServer.ok(paid), "支付成功");
        });
        s.route("findRouteMessage", p -> MallServer.items(s.where("orderRoutes", "orderId", p.get("orderId"))));
        s.route("checkReturnOrder", p -> {
            Object line = returnable(s, p);
            return line instanceof JsonObject
                    ? MallServer.ok(String.valueOf(left(s, (JsonObject) line)))
                    : line;
        });
        s.route("postReturnOrder", p -> {
            Object found = returnable(s, p);
            if (!(found instanceof JsonObject)) {
                return found;
            }
            JsonObject line = (JsonObject) found;
            int count = MallServer.intParam(p, "returnCount", 0);
            if (count < 1 || count > left(s, line)) {
                return MallServer.error("退货数量不正确");
            }
            String mobile = p.get("moblieNum");
            if (mobile == null || mobile.trim().isEmpty()) {
                return MallServer.error("请输入您的联系方式");
            }
            JsonObject o = s.first("orders", "id", p.get("orderId"));
            JsonObject product = s.first("products", "id", str(line, "productId"));
            long now = System.currentTimeMillis();
            JsonObject r = new JsonObject();
            r.addProperty("id", "R" + (s.table("returnOrders").size() + 1));
            r.addProperty("applyNo", "SH" + now);
            r.addProperty("applyTime", now);
            r.addProperty("buyAmount", Math.round(num(line, "salesPrice")));
            r.addProperty("returnAmount", num(line, "salesPrice") * count);
            r.addProperty("returnType", p.get("returnType"));
            r.addProperty("qty", String.valueOf(count));
            r.addProperty("unitName", product == null ? "" : str(product, "unitName"));
            r.addProperty("phone", mobile.trim());
            r.addProperty("status", "APPLY");
            r.addProperty("statusName", "待审核");
            r.addProperty("memberId", str(o, "memberId"));
            r.addProperty("orderId", str(o, "id"));
            r.addProperty("orderNo", str(o, "orderNo"));
            for (String f : new String[] {"itemId", "title", "imageUrl", "skuProps"}) {
                r.addProperty(f, str(line, f));
            }
            s.table("returnOrders").add(r);
            return withMsg(MallServer.ok(str(r, "id")), "售后申请已提交");
        });
        s.route("getReturnOrderList", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            return MallServer.page(newestFirst(s.where("returnOrders", "memberId", str(m, "id"))), p);
        });
        s.route("findMemberCards", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            JsonObject card = s.first("memberCards", "memberId", str(m, "id"));
            if (card != null) {
                card = card.deepCopy();
                card.addProperty("score", str(m, "sumScore"));
            }
            return MallServer.ok(card);
        });
        s.route("findMemberTickets", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            long now = System.currentTimeMillis();
            List<JsonObject> tickets = s.where("tickets", "memberId", str(m, "id"));
            for (JsonObject t : tickets) {
                long end = t.get("allowUseEndTime").getAsLong();
                if (!"MONEYOUT".equals(str(t, "ticketStatus")) && end < now) {
                    t.addProperty("ticketStatus", "OVERDUE");
                    t.addProperty("ticketStatusName", "已过期");
                }
                long days = Math.max(0, (end - now) / 86400000L);
                t.addProperty("remainTimeString", "剩余" + days + "天");
                t.addProperty("isWillExpired", end >= now && days < 7);
            }
            return MallServer.items(tickets);
        });
    }

    /** The order line named by itemId in an order of the member that may be returned, or an error answer. */
    private static Object returnable(MallServer s, Map<String, String> p) {
        JsonObject m = s.member(p);
        if (m == null) {
            return MallServer.error("请先登录");
        }
        JsonObject o = s.first("orders", "id", p.get("orderId"));
        if (o == null || !str(m, "id").equals(str(o, "memberId"))) {
            return MallServer.error("订单不存在");
        }
        if (!"STATUS_FINISHED".equals(str(o, "statusCode"))) {
            return MallServer.error("交易完成的订单才能申请售后");
        }
        for (JsonElement e : lines(o)) {
            JsonObject l = e.getAsJsonObject();
            l.addProperty("orderId", str(o, "id"));
            if (str(l, "itemId").equals(p.get("itemId"))) {
                if (!l.has("sellPromise") || !l.get("sellPromise").getAsBoolean()) {
                    return MallServer.error("该商品不支持售后");
                }
                if (left(s, l) < 1) {
                    return MallServer.error("该商品已全部申请售后");
                }
                return l;
            }
        }
        return MallServer.error("订单中没有该商品");
    }

    /** The quantity of a line not yet asked back. */
    private static int left(MallServer s, JsonObject line) {
        int n = line.get("qty").getAsInt();
        for (JsonObject r : s.where("returnOrders", "orderId", str(line, "orderId"))) {
            if (str(r, "itemId").equals(str(line, "itemId"))) {
                n -= Integer.parseInt(str(r, "qty"));
            }
        }
        return n;
    }


    private static JsonArray lines(JsonObject order) {
        JsonElement l = order.get("orderLines");
        return l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static void setStatus(JsonObject o, String code, String name) {
        o.addProperty("statusCode", code);
        o.addProperty("statusName", name);
    }

    private static Map<String, Object> withMsg(Map<String, Object> answer, String msg) {
        answer.put("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }
}
