/*
 * Stand-in for the balloon-dart game's server (ui/game): the game catalogue ("games"), the game's
 * resources (a zip of plain placeholder prize images, one a row of "gamePrizes") and its config
 * (the darts for sale, "gameProps"), each member's coins and darts ("gameAccounts"), rounds drawn
 * from "gamePrizes", and missions ("gameTasks"). A round is drawn when the game asks for it and
 * settled (a dart taken, the prize awarded) when the next round is asked for, after the throw.
 */
package mserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class GameEndpoints {

    private static final long HOUR = 3600L * 1000;
    private static final Random RANDOM = new Random();

    private GameEndpoints() {
    }

    static void register(MallServer s) {
        s.route("findGames", p -> MallServer.items(list(s.table("games"))));
        s.route("GV1", p -> {
            if (member(s, p.get("memberId"), p.get("token")) == null) {
                return MallServer.error("请先登录");
            }
            JsonObject config = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement e : s.table("gameProps")) {
                JsonObject item = new JsonObject();
                item.add("v1", e.getAsJsonObject().get("v1"));
                item.add("v2", e.getAsJsonObject().get("v2"));
                items.add(item);
            }
            config.add("itemList", items);
            JsonObject info = new JsonObject();
            String version = s.data.get("gameVersion").getAsString();
            info.addProperty("version", version);
            info.addProperty("haveUpgrade", version.compareTo(p.getOrDefault("versionNumber", "")) > 0);
            info.addProperty("gameType", "SJLS");
            info.addProperty("zipUrl", s.address() + "/mserver/ballonRes" + version + ".zip");
            info.addProperty("configString", config.toString());
            return MallServer.ok(info);
        });
        s.route("ballonRes" + s.data.get("gameVersion").getAsString() + ".zip",
                p -> new MallServer.Raw(200, "application/zip", resources(s)));
        s.route("GR11", p -> {
            JsonObject account = account(s, p.get("memberId"));
            if (account == null) {
                return MallServer.error("会员不存在");
            }
            JsonObject round = account.has("round") ? account.remove("round").getAsJsonObject() : null;
            if (round != null && account.get("darts").getAsInt() > 0) {
                account.addProperty("darts", account.get("darts").getAsInt() - 1);
                JsonObject win = round.getAsJsonObject("wp");
                if ("YRB".equals(win.get("pt").getAsString())) {
                    account.addProperty("coins", account.get("coins").getAsInt() + win.get("v").getAsInt());
                }
            }
            List<JsonElement> prizes = list(s.table("gamePrizes"));
            Collections.shuffle(prizes, RANDOM);
            JsonObject result = counts(s, account);
            result.addProperty("rid", Long.toString(System.nanoTime(), 36));
            result.add("wp", prizes.get(0));
            JsonArray others = new JsonArray();
            for (JsonElement e : prizes.subList(1, 9)) {
                others.add(e);
            }
            result.add("fspl", others);
            account.add("round", result);
            return MallServer.ok(result);
        });
        s.route("GP1", p -> {
            JsonObject account = member(s, p.get("memberId"), p.get("loginToken")) == null ? null : account(s, p.get("memberId"));
            JsonObject prop = s.first("gameProps", "v1", p.getOrDefault("gamePropCode", ""));
            if (account == null || prop == null) {
                return MallServer.error("购买失败！");
            }
            int coins = account.get("coins").getAsInt() - prop.get("v2").getAsInt();
            if (coins < 0) {
                return MallServer.error("金币不足");
            }
            account.addProperty("coins", coins);
            account.addProperty("darts", account.get("darts").getAsInt() + prop.get("darts").getAsInt());
            return MallServer.ok(counts(s, account));
        });
        s.route("GT13", p -> tasks(s, p));
        s.route("GT15", p -> move(s, p, "NEW", "EXECUTING"));
        s.route("GT14", p -> move(s, p, "EXECUTING", "NEW"));
        s.route("GT16", p -> {
            JsonObject task = task(s, p);
            if (task == null || !"EXECUTING".equals(task.get("taskStatus").getAsString())) {
                return MallServer.error("任务不存在");
            }
            if (!task.get("qrCode").getAsString().equals(p.get("qrCodeString"))) {
                return MallServer.error("这不是任务的目标");
            }
            task.addProperty("taskStatus", "FINISHED");
            task.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
            JsonObject account = account(s, p.get("memberId"));
            account.addProperty("coins", account.get("coins").getAsInt() + task.get("value").getAsInt());
            return MallServer.ok(view(task));
        });
    }

    private static JsonObject member(MallServer s, String memberId, String token) {
        JsonObject m = memberId == null ? null : s.first("members", "id", memberId);
        return m == null || token == null || token.isEmpty() || !token.equals(m.get("loginToken").getAsString()) ? null : m;
    }

    private static JsonObject account(MallServer s, String memberId) {
        return memberId == null ? null : s.first("gameAccounts", "memberId", memberId);
    }

    /** The member's coins (v), darts (pc) and missions under way (tc). */
    private static JsonObject counts(MallServer s, JsonObject account) {
        int running = 0;
        for (JsonObject t : s.where("gameTasks", "memberId", account.get("memberId").getAsString())) {
            running += "EXECUTING".equals(t.get("taskStatus").getAsString()) ? 1 : 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("v", account.get("coins").getAsString());
        c.addProperty("pc", account.get("darts").getAsString());
        c.addProperty("tc", String.valueOf(running));
        return c;
    }

    private static Object tasks(MallServer s, Map<String, String> p) {
        if (member(s, p.get("memberId"), p.get("loginToken")) == null) {
            return MallServer.error("请先登录");
        }
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : s.where("gameTasks", "memberId", p.get("memberId"))) {
            tasks.add(view(t));
        }
        return MallServer.items(tasks);
    }

    private static JsonObject task(MallServer s, Map<String, String> p) {
        if (member(s, p.get("memberId"), p.get("loginToken")) == null) {
            return null;
        }
        JsonObject t = s.first("gameTasks", "id", p.getOrDefault("memberTaskId", ""));
        return t != null && t.get("memberId").getAsString().equals(p.get("memberId")) ? t : null;
    }

    /** Accepting (NEW to EXECUTING) starts the mission's clock; giving up puts it back. */
    private static Object move(MallServer s, Map<String, String> p, String from, String to) {
        JsonObject t = task(s, p);
        if (t == null || !from.equals(t.get("taskStatus").getAsString())) {
            return MallServer.error("任务状态已改变");
        }
        t.addProperty("taskStatus", to);
        t.addProperty("endTime", String.valueOf(System.currentTimeMillis() + t.get("hours").getAsLong() * HOUR));
        return tasks(s, p);
    }

    private static JsonObject view(JsonObject task) {
        JsonObject v = task.deepCopy();
        String status = task.get("taskStatus").getAsString();
        long remaining = "EXECUTING".equals(status)
                ? Math.max(0, Long.parseLong(task.get("endTime").getAsString()) - System.currentTimeMillis())
                : task.get("hours").getAsLong() * HOUR;
        v.addProperty("remainingTime", String.valueOf(remaining));
        v.addProperty("taskStatusName", "NEW".equals(status) ? "悬赏中" : "EXECUTING".equals(status) ? "进行中" : "已完成");
        v.remove("qrCode");
        return v;
    }

    /** The zip of prize images: a solid placeholder PNG for each prize, named by its image id. */
    private static byte[] resources(MallServer s) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            int n = 0;
            for (JsonElement e : s.table("gamePrizes")) {
                BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB(n++ / 10f, 0.7f, 0.9f);
                for (int x = 0; x < 48; x++) {
                    for (int y = 0; y < 48; y++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                zip.putNextEntry(new ZipEntry(e.getAsJsonObject().get("i").getAsString()));
                ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
