/*
 * Stand-in for the mall back end's scan record endpoint (recordScan): each scanned code is kept in
 * the data file's "scans" table with the member who scanned it (empty when none) and the time.
 */
package mserver;

import com.google.gson.JsonObject;

final class ScanEndpoints {

    private ScanEndpoints() {
    }

    static void register(MallServer s) {
        s.route("recordScan", p -> {
            String content = p.get("scanContent");
            if (content == null || content.isEmpty()) {
                return MallServer.error("扫描内容为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(s.table("scans").size() + 1));
            row.addProperty("memberId", p.getOrDefault("memberId", ""));
            row.addProperty("scanContent", content);
            row.addProperty("scanTime", System.currentTimeMillis());
            s.table("scans").add(row);
            return MallServer.ok(row);
        });
    }
}
