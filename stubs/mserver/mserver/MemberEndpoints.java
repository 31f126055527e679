/*
 * Stand-in endpoints of the member centre (ui/membercenter): the member's profile, favourites, card
 * products, the three point accounts (1 prepaid, 2 consume, 3 game), their records and receipts, and
 * transfers between the accounts. The consume account is the member's own "points" (its sumScore
 * follows it); the prepaid and game balances are rows of "pointAccounts". Seed rows of
 * "pointRecords" and "crmShopDetails" give their age in "daysAgo"; rows made here carry a time.
 */
package mserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MemberEndpoints {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] ACCOUNT_NAMES = {"", "预存积分", "消费积分", "游戏积分"};
    /** transferType 1..6 as the conversion screen numbers them: {from, to}. */
    private static final int[][] TRANSFERS = {{1, 2}, {1, 3}, {2, 1}, {2, 3}, {3, 1}, {3, 2}};

    private MemberEndpoints() {
    }

    static void register(MallServer s) {
        s.route("sswt_getMemberInfo", p -> {
            JsonObject m = s.member(p);
            return m == null ? notLoggedIn() : MallServer.ok(view(m));
        });
        s.route("sswt_updateMemberInfo", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return notLoggedIn();
            }
            // blank fields are the ones the screen leaves unchanged
            for (String f : new String[] {"birthday", "sex", "address", "email"}) {
                String v = p.get(f);
                if (v != null && !v.isEmpty()) {
                    m.addProperty(f, v);
                }
            }
            return withMsg(MallServer.ok(view(m)), "修改成功");
        });
        s.route("pageFavoriteProductsByParams", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return notLoggedIn();
            }
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject f : s.where("favorites", "memberId", m.get("id").getAsString())) {
                JsonObject product = s.first("products", "id", f.get("productId").getAsString());
                if (product != null) {
                    products.add(product);
                }
            }
            return MallServer.page(products, p);
        });
        s.route("sswt_pageProductsByCards", p -> MallServer.page(rows(s, "cardProducts"), p));
        s.route("sswt_getPointByType", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return notLoggedIn();
            }
            int type = MallServer.intParam(p, "PointType", 0);
            if (type < 1 || type > 4) {
                return MallServer.error("积分类型错误");
            }
            JsonObject info = new JsonObject();
            // 4: the three accounts together (the fortune plaza's points tool)
            info.addProperty("sumScore", type == 4 ? balance(s, m, 1) + balance(s, m, 2) + balance(s, m, 3) : balance(s, m, type));
            info.add("cardNo", m.get("currentCardNo"));
            info.add("cardType", m.get("currentCardType"));
            return MallServer.ok(info);
        });
        s.route("sswt_pageMemberPrepaidAccountsLists", p -> records(s, p, 1));
        s.route("sswt_pageMemberCrmShopLists", p -> records(s, p, 2));
        s.route("sswt_pageMemberGameAccountsLists", p -> records(s, p, 3));
        s.route("findCrmShopDetailByShopListId", p -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject d : s.where("crmShopDetails", "shopListId", p.getOrDefault("shopListId", ""))) {
                lines.add(timed(d, "tradeTime"));
            }
            return MallServer.items(lines);
        });
        s.route("sswt_transferVipPoint", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return notLoggedIn();
            }
            int transferType = MallServer.intParam(p, "transferType", 0);
            double point;
            try {
                point = Double.parseDouble(p.getOrDefault("point", ""));
            } catch (NumberFormatException e) {
                return MallServer.error("请输入正确的积分数！");
            }
            if (transferType < 1 || transferType > 6) {
                return MallServer.error("转换类型错误");
            }
            int from = TRANSFERS[transferType - 1][0];
            int to = TRANSFERS[transferType - 1][1];
            double rest = balance(s, m, from) - point;
            if (point <= 0 || rest < 0) {
                return MallServer.error("积分不足");
            }
            setBalance(s, m, from, rest);
            setBalance(s, m, to, balance(s, m, to) + point);
            long now = System.currentTimeMillis();
            JsonObject t = new JsonObject();
            t.addProperty("id", "T" + now);
            t.add("memberId", m.get("id"));
            t.add("vipId", m.get("currentCardNo"));
            t.addProperty("flowNum", "T" + now);
            t.addProperty("transferType", String.valueOf(transferType));
            t.addProperty("outType", String.valueOf(from));
            t.addProperty("outScoreType", ACCOUNT_NAMES[from]);
            t.addProperty("inScoreType", ACCOUNT_NAMES[to]);
            t.addProperty("point", p.get("point"));
            t.addProperty("returnPoint", point);
            t.addProperty("bxRestPoint", rest);
            t.addProperty("inRestPoint", String.valueOf(balance(s, m, to)));
            t.addProperty("overDate", now);
            s.table("pointTransfers").add(t);
            return withMsg(MallServer.ok(t), "转换成功");
        });
        s.route("sswt_transferVipPointList", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return notLoggedIn();
            }
            List<String> outTypes = new ArrayList<>();
            for (String k : new String[] {"outScoreTypeOne", "outScoreTypeTwo", "outScoreTypeThree"}) {
                String v = p.get(k);
                if (v != null && !v.isEmpty()) {
                    outTypes.add(v);
                }
            }
            long since = since(p);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.where("pointTransfers", "memberId", m.get("id").getAsString())) {
                if (outTypes.contains(t.get("outType").getAsString()) && t.get("overDate").getAsLong() >= since) {
                    rows.add(t);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject t) -> t.get("overDate").getAsLong()).reversed());
            return MallServer.page(rows, p);
        });
    }

    /** The member whose login token is sent, or null. */

    private static Map<String, Object> notLoggedIn() {
        return MallServer.error("请先登录");
    }

    private static Map<String, Object> withMsg(Map<String, Object> answer, String msg) {
        answer.put("msg", msg);
        return answer;
    }

    /** The member as the app reads it, without its passwords. */
    private static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("password");
        v.remove("payPassword");
        return v;
    }

    private static double balance(MallServer s, JsonObject m, int type) {
        if (type == 2) {
            return m.get("points").getAsDouble();
        }
        JsonObject a = account(s, m, type);
        return a == null ? 0 : a.get("sumScore").getAsDouble();
    }

    private static void setBalance(MallServer s, JsonObject m, int type, double value) {
        if (type == 2) {
            m.addProperty("points", value);
            m.addProperty("sumScore", new DecimalFormat("0.##").format(value));
            return;
        }
        JsonObject a = account(s, m, type);
        if (a == null) {
            a = new JsonObject();
            a.add("memberId", m.get("id"));
            a.addProperty("pointType", type);
            s.table("pointAccounts").add(a);
        }
        a.addProperty("sumScore", value);
    }

    private static JsonObject account(MallServer s, JsonObject m, int type) {
        for (JsonObject a : s.where("pointAccounts", "memberId", m.get("id").getAsString())) {
            if (a.get("pointType").getAsInt() == type) {
                return a;
            }
        }
        return null;
    }

    /** One account's records of the period dateType names (all when it is blank), newest first. */
    private static Object records(MallServer s, Map<String, String> p, int type) {
        JsonObject m = s.member(p);
        if (m == null) {
            return notLoggedIn();
        }
        long since = since(p);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.where("pointRecords", "memberId", m.get("id").getAsString())) {
            JsonObject row = timed(r, "timeAt");
            if (r.get("pointType").getAsInt() == type && row.get("timeAt").getAsLong() >= since) {
                row.add("cardNo", m.get("currentCardNo"));
                row.addProperty("currentDate", System.currentTimeMillis());
                row.addProperty("totalScore", new DecimalFormat("0.##").format(balance(s, m, type)));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("timeAt").getAsLong()).reversed());
        return MallServer.page(rows, p);
    }

    /** dateType 1, 2, 3: the last week, month or three months. */
    private static long since(Map<String, String> p) {
        int days;
        switch (MallServer.intParam(p, "dateType", 0)) {
            case 1: days = 7; break;
            case 2: days = 30; break;
            case 3: days = 90; break;
            default: return Long.MIN_VALUE;
        }
        return System.currentTimeMillis() - days * DAY;
    }

    /** A copy of row whose field holds its time, from daysAgo when the row gives none. */
    private static JsonObject timed(JsonObject row, String field) {
        JsonObject r = row.deepCopy();
        if (!r.has(field) && r.has("daysAgo")) {
            r.addProperty(field, System.currentTimeMillis() - r.get("daysAgo").getAsLong() * DAY);
        }
        return r;
    }

    private static List<JsonObject> rows(MallServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

}
