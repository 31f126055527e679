/*
 * Stand-in back end: the endpoints of the app's start and home screens (version check, home page,
 * adverts) and the image address (si.bdo) that ServerConfig.buildUrl gives every picture.
 */
package mserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class HomeEndpoints {

    static void register(MallServer s) {
        // appType, versionNum, configFileVersionNum: an upgrade is offered only to older clients.
        s.route("checkAppVersion", p -> {
            JsonObject latest = s.first("appVersions", "appType", p.getOrDefault("appType", ""));
            if (latest == null) {
                return MallServer.error("不支持的应用类型");
            }
            float client;
            try {
                client = Float.parseFloat(p.getOrDefault("versionNum", "0"));
            } catch (NumberFormatException e) {
                return MallServer.error("版本号格式错误：" + p.get("versionNum"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            float newest = latest.get("versionNum").getAsFloat();
            info.put("versionNum", newest);
            info.put("description", latest.get("description").getAsString());
            info.put("downloadUrl", latest.get("downloadUrl").getAsString());
            info.put("upgradeSign", client < newest ? latest.get("upgradeSign").getAsInt() : 0);
            String config = latest.get("configFileVersionNum").getAsString();
            info.put("configFileVersionNum", config);
            boolean newConfig = MallServer.intParam(p, "configFileVersionNum", 0) < Integer.parseInt(config);
            info.put("configFileUpgradeSign", newConfig ? latest.get("configFileUpgradeSign").getAsInt() : 0);
            return MallServer.ok(info);
        });
        // selectCondition SELLCOUNT: featured products by sales; brands and adverts by sortOrder.
        s.route("homePage", p -> {
            List<JsonObject> products = rows(s, "products");
            if ("SELLCOUNT".equals(p.get("selectCondition"))) {
                products.sort(Comparator.comparingInt((JsonObject o) -> o.get("allSoldQty").getAsInt()).reversed());
            }
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("advertisement", sorted(s, "adverts"));
            home.put("brandlist", MallServer.pageOf(sorted(s, "brands"), 1, 10));
            home.put("productschosen", MallServer.pageOf(products, 1, 10));
            return MallServer.ok(home);
        });
        s.route("findAdvertisements", p -> MallServer.items(sorted(s, "adverts")));
        // si.bdo?in=path: a plain picture whose colour follows the path.
        s.route("si", p -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(p.getOrDefault("in", "").hashCode() | 0x404040));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new MallServer.Raw(200, "image/png", out.toByteArray());
        });
    }

    private static List<JsonObject> rows(MallServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static List<JsonObject> sorted(MallServer s, String table) {
        List<JsonObject> rows = rows(s, table);
        rows.sort(Comparator.comparingInt(o -> o.get("sortOrder").getAsInt()));
        return rows;
    }

    private HomeEndpoints() {
    }
}
