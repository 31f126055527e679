/*
 * Stand-in endpoints of the fortune plaza (ui/fortuneplaza): a member's income, its per-10k daily
 * profit and its profit records, all worked out from the rows of "profits" (a member's profit of a
 * day, by account type and category) and "millionProfits" (the profit of ten thousand points on a
 * day), whose age is given in "daysAgo"; the points-to-yuan rate, "transferRate"; and the wealth manual page, "manualPage".
 */
package mserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FortuneEndpoints {

    private static final long DAY = 24L * 3600 * 1000;

    private FortuneEndpoints() {
    }

    static void register(MallServer s) {
        s.route("sswt_getIncome", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            double today = 0, week = 0, month = 0, total = 0;
            for (JsonObject r : s.where("profits", "memberId", m.get("id").getAsString())) {
                int days = r.get("daysAgo").getAsInt();
                double v = r.get("todayProfit").getAsDouble();
                total += v;
                month += days < 30 ? v : 0;
                week += days < 7 ? v : 0;
                today += days == 0 ? v : 0;
            }
            List<JsonObject> million = rows(s, "millionProfits");
            double week10k = 0, month10k = 0;
            int monthDays = 0;
            for (JsonObject r : million) {
                int days = r.get("daysAgo").getAsInt();
                week10k += days < 7 ? r.get("todayProfit").getAsDouble() : 0;
                if (days < 30) {
                    month10k += r.get("todayProfit").getAsDouble();
                    monthDays++;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("todayProfit", String.valueOf(today));
            info.addProperty("weekProfit", String.valueOf(week));
            info.addProperty("preMonthProfit", String.valueOf(month));
            info.addProperty("totalProfit", String.valueOf(total));
            info.addProperty("totalPoint", String.valueOf(m.get("points").getAsDouble()));
            info.addProperty("millionProfit", million.isEmpty() ? "0" : million.get(0).get("todayProfit").getAsString());
            // seven-day annualised yield, as a fraction
            info.addProperty("avgProfit", String.valueOf(week10k / 10000 / 7 * 365));
            info.addProperty("avgPreMonthMillionProfit", String.valueOf(monthDays == 0 ? 0 : month10k / monthDays));
            return MallServer.ok(info);
        });
        s.route("sswt_transferTool", p -> s.member(p) == null ? MallServer.error("请先登录")
                : MallServer.ok(s.data.get("transferRate").getAsString()));
        // the wealth manual (财富手册 tab), a plain page kept in the data as "manualPage"
        s.route("cfsc.htm", p -> new MallServer.Raw(200, "text/html;charset=UTF-8",
                s.data.get("manualPage").getAsString().getBytes(StandardCharsets.UTF_8)));
        s.route("sswt_pageMillionProfitList", p -> {
            if (s.member(p) == null) {
                return MallServer.error("请先登录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : rows(s, "millionProfits")) {
                rows.add(timed(r));
            }
            return MallServer.page(rows, p);
        });
        s.route("sswt_pageProfitDetailedList", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long start = day.parse(p.getOrDefault("dailyStart", "1970-01-01")).getTime();
            long end = day.parse(p.get("dailyEnd")).getTime() + DAY;
            String one = p.getOrDefault("categoryOne", ""), two = p.getOrDefault("categoryTwo", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.where("profits", "memberId", m.get("id").getAsString())) {
                JsonObject row = timed(r);
                long time = Long.parseLong(row.get("timeAt").getAsString());
                String category = r.get("category").getAsString();
                if (time >= start && time < end && (category.equals(one) || category.equals(two))) {
                    rows.add(row);
                }
            }
            return MallServer.page(rows, p);
        });
    }


    /** The rows of a table, newest first. */
    private static List<JsonObject> rows(MallServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingInt(r -> r.get("daysAgo").getAsInt()));
        return rows;
    }

    /** A copy of the row with timeAt, the time of its day in milliseconds, as the app reads it. */
    private static JsonObject timed(JsonObject row) {
        JsonObject r = row.deepCopy();
        r.addProperty("timeAt", String.valueOf(System.currentTimeMillis() - row.get("daysAgo").getAsLong() * DAY));
        return r;
    }

}
