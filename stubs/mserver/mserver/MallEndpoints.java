/*
 * Stand-in endpoints of the mall, store, promotion and customer-service screens (ui/mall, ui/store,
 * ui/promotions, ui/customerservice): malls and their floors, stores by mall and category, store
 * detail (with its floor and mall), campaigns, sales, announcements ("news"), the FAQ ("consults")
 * and the visitors' messages ("leaveMessages"), which saveLeaveMessage adds to for a logged-in member.
 */
package mserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(MallServer s) {
        s.route("getMall", p -> found(s.first("malls", "id", str(p, "mallId")), "商场不存在"));
        s.route("findFloorsByMall", p -> MallServer.items(sorted(s.where("floors", "mallId", str(p, "mallId")))));
        s.route("pageCampaignsByParams", p -> page(byCategory(s, "campaigns", p), p));
        s.route("getCampaign", p -> found(s.first("campaigns", "id", str(p, "campaignId")), "活动不存在"));
        s.route("pageSalesByParams", p -> page(byCategory(s, "sales", p), p));
        s.route("getSale", p -> found(s.first("sales", "id", str(p, "saleId")), "促销不存在"));
        s.route("pageNewsByParams", p -> page(byCategory(s, "news", p), p));
        s.route("getConsulAll", p -> MallServer.items(rows(s, "consults")));

        // at most showSize stores of each category, in sortOrder
        s.route("findStoresByMall", p -> {
            int showSize = MallServer.intParam(p, "showSize", Integer.MAX_VALUE);
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : sorted(s.where("stores", "mallId", str(p, "mallId")))) {
                int n = counts.merge(str(store, "categoryCode"), 1, Integer::sum);
                if (n <= showSize) {
                    stores.add(store);
                }
            }
            return MallServer.items(stores);
        });
        s.route("pageStoresByMallAndCategory", p -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : sorted(s.where("stores", "mallId", str(p, "mallId")))) {
                if (str(store, "categoryCode").equals(str(p, "categoryCode"))) {
                    stores.add(store);
                }
            }
            return page(stores, p);
        });
        // the store with its brand's short name and picture, and its floor with the floor's mall
        s.route("getStore", p -> {
            JsonObject store = s.first("stores", "id", str(p, "storeId"));
            if (store == null) {
                return MallServer.error("店铺不存在");
            }
            JsonObject detail = store.deepCopy();
            JsonObject brand = s.first("brands", "id", str(store, "brandId"));
            if (brand != null) {
                detail.add("shortName", brand.get("shortName"));
                detail.add("imageUrl", brand.get("imageUrl"));
            }
            JsonObject floor = s.first("floors", "id", str(store, "floorId"));
            if (floor != null) {
                floor = floor.deepCopy();
                floor.add("mall", s.first("malls", "id", str(store, "mallId")));
                detail.add("floor", floor);
            }
            return MallServer.ok(detail);
        });

        // everyone's messages, newest first (the later-stored first within one second)
        s.route("getPageForAllMessage", p -> {
            List<JsonObject> messages = rows(s, "leaveMessages");
            Collections.reverse(messages);
            messages.sort((a, b) -> str(b, "createMessageTime").compareTo(str(a, "createMessageTime")));
            return page(messages, p);
        });
        s.route("saveLeaveMessage", p -> {
            String token = str(p, "loginToken");
            JsonObject member = token.isEmpty() ? null : s.first("members", "loginToken", token);
            if (member == null) {
                return MallServer.error("请先登录");
            }
            if (str(p, "leaveMessage").isEmpty() || str(p, "contactNumber").isEmpty()) {
                return MallServer.error("请输入留言内容和联系方式");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", "LM" + System.nanoTime());
            m.addProperty("memberId", str(member, "id"));
            m.addProperty("memberName", str(member, "nickname"));
            m.addProperty("leaveMessage", str(p, "leaveMessage"));
            m.addProperty("contactNumber", str(p, "contactNumber"));
            m.addProperty("createMessageTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            m.addProperty("replyMessage", "");
            m.addProperty("replyMessageTime", "");
            s.table("leaveMessages").add(m);
            Map<String, Object> answer = MallServer.ok(m.get("id").getAsString());
            answer.put("msg", "留言成功，感谢您的反馈！");
            return answer;
        });
    }

    private static Object found(JsonObject row, String missing) {
        return row == null ? MallServer.error(missing) : MallServer.ok(row);
    }

    /** The rows of a table whose categoryCode is the one asked for; all of them when none is asked. */
    private static List<JsonObject> byCategory(MallServer s, String table, Map<String, String> p) {
        String code = str(p, "categoryCode");
        if (code.isEmpty() || code.equals("null")) {
            return rows(s, table);
        }
        return s.where(table, "categoryCode", code);
    }

    private static List<JsonObject> rows(MallServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort((a, b) -> Double.compare(a.get("sortOrder").getAsDouble(), b.get("sortOrder").getAsDouble()));
        return rows;
    }

    private static Object page(List<JsonObject> rows, Map<String, String> p) {
        return MallServer.page(rows, MallServer.intParam(p, "pageIndex", 1), MallServer.intParam(p, "pageSize", 10));
    }

    private static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
