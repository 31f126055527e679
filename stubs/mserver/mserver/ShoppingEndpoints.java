/*
 * Stand-in endpoints for the dream mall (part of the mall back end stand-in, see MallServer):
 * product lists and detail, likes and favourites, brand sales, product and brand categories,
 * delivery addresses, express fees, coupons for an order and placing orders. Works on the tables
 * "products" (with their SKU "items"), "brands", "members", "favorites", "productSupports",
 * "productCategories", "categories", "addresses", "expressFees", "tickets" and "orders".
 */
package mserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ShoppingEndpoints {

    private ShoppingEndpoints() {
    }

    static void register(MallServer s) {
        s.route("sswt_pageProductsByChosen", p -> products(s, p, "recommended", "true"));
        s.route("sswt_pageProductsByMemberSelf", p -> s.member(p) == null ? MallServer.error("请先登录")
                : products(s, p, "channel", "MEMBER"));
        s.route("sswt_pageProductsByBrands", p -> products(s, p, "brandId", p.get("brandId")));
        s.route("pageSpecialBrandByParams", p -> {
            String code = p.get("categoryCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (code == null || code.isEmpty() || "all".equals(code) || code.equals(str(b, "categoryCode"))) {
                    rows.add(b);
                }
            }
            rows.sort(Comparator.comparingDouble(b -> num(b, "sortOrder")));
            return MallServer.page(rows, p);
        });
        s.route("getProduct", p -> {
            JsonObject product = s.first("products", "id", p.get("productId"));
            return product == null ? MallServer.error("商品不存在") : MallServer.ok(view(s, product, s.member(p)));
        });
        s.route("sswt_doMemberProductFavorite", p -> toggle(s, p, "favorites", "收藏成功", "已取消收藏"));
        s.route("sswt_doProductSupport", p -> toggle(s, p, "productSupports", "点赞成功", "已取消点赞"));
        s.route("getBrandCategory", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("categories", "catalogCode", "CATALOG_STORE")) {
                if (str(c, "parentCategoryCode").isEmpty()) {
                    rows.add(c);
                }
            }
            return MallServer.items(rows);
        });
        s.route("sswt_getProductCategoryList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("productCategories", "parentCategoryCode", "")) {
                JsonObject top = c.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject child : s.where("productCategories", "parentCategoryCode", str(c, "categoryCode"))) {
                    children.add(child);
                }
                top.add("children", children);
                rows.add(top);
            }
            return MallServer.items(rows);
        });

        s.route("findmemberDlvAddressByMemberId", p -> {
            JsonObject m = s.member(p);
            return m == null ? MallServer.error("请先登录") : MallServer.items(s.where("addresses", "memberId", str(m, "id")));
        });
        s.route("memberDlvAddressAdd", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", "A" + System.nanoTime());
            a.addProperty("memberId", str(m, "id"));
            fill(a, p);
            s.table("addresses").add(a);
            return MallServer.ok(a);
        });
        s.route("memberDlvAddressUpdate", p -> {
            JsonObject a = s.first("addresses", "id", p.get("memberDlvAddressId"));
            if (a == null) {
                return MallServer.error("地址不存在");
            }
            fill(a, p);
            return MallServer.ok(a);
        });
        s.route("memberDlvAddressDel", p -> {
            JsonObject a = s.first("addresses", "id", p.get("memberDlvAddressId"));
            if (a == null) {
                return MallServer.error("地址不存在");
            }
            s.table("addresses").remove(a);
            return MallServer.ok(null);
        });
        s.route("sswt_expressFee", p -> {
            JsonObject fee = s.first("expressFees", "provinceCode", p.get("provinceCode"));
            return fee == null ? MallServer.error("该地区暂不支持配送") : MallServer.ok(str(fee, "fee"));
        });
        s.route("findDiscountMemberTicketsForSalesOrder", p -> {
            JsonObject m = s.member(p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            double amount = parse(p.get("manAccount"));
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.where("tickets", "memberId", str(m, "id"))) {
                if ("NORMAL".equals(str(t, "ticketStatus")) && num(t, "allowUseStartTime") <= now
                        && now <= num(t, "allowUseEndTime") && num(t, "discountManAccount") <= amount) {
                    rows.add(t);
                }
            }
            return MallServer.items(rows);
        });
        s.route("postOrder", p -> postOrder(s, p));
    }

    /** Places an order: the posted SKUs and counts, the member's address, coupon and invoice. */
    private static Object postOrder(MallServer s, Map<String, String> p) {
        JsonObject m = s.member(p);
        if (m == null) {
            return MallServer.error("请先登录");
        }
        JsonObject address = s.first("addresses", "id", p.get("memberDlvAddressId"));
        if (address == null || !str(address, "memberId").equals(str(m, "id"))) {
            return MallServer.error("请选择配送地址");
        }
        String[] ids = p.getOrDefault("itemIds", "").split(";");
        String[] counts = p.getOrDefault("itemNumberArray", "").split(";");
        if (ids[0].isEmpty() || ids.length != counts.length) {
            return MallServer.error("订单商品有误");
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (int i = 0; i < ids.length; i++) {
            JsonObject[] found = find(s, ids[i]);
            JsonObject product = found[0];
            JsonObject sku = found[1];
            int qty = (int) parse(counts[i]);
            if (sku == null || qty <= 0) {
                return MallServer.error("商品不存在");
            }
            if (qty > num(sku, "stock")) {
                return MallServer.error(str(product, "title") + "库存不足");
            }
            double price = parse(str(sku, "salesPrice"));
            JsonObject line = new JsonObject();
            line.addProperty("id", "OL" + System.nanoTime());
            line.addProperty("itemId", ids[i]);
            line.addProperty("productId", str(product, "id"));
            line.addProperty("title", str(product, "title"));
            line.addProperty("imageUrl", str(product, "smallImageUrl"));
            line.addProperty("qty", qty);
            line.addProperty("salesPrice", price);
            line.addProperty("payMentFee", String.format("%.2f", price * qty));
            line.addProperty("skuProps", skuProps(sku));
            line.addProperty("sellPromise", true);
            lines.add(line);
            total += price * qty;
        }
        for (JsonElement e : lines) {
            JsonObject sku = find(s, str(e.getAsJsonObject(), "itemId"))[1];
            sku.addProperty("stock", num(sku, "stock") - num(e.getAsJsonObject(), "qty"));
            sku.addProperty("remainingStock", num(sku, "stock"));
        }
        JsonObject ticket = s.first("tickets", "ticketNo", p.get("ticketNo"));
        if (ticket != null && str(ticket, "memberId").equals(str(m, "id"))) {
            ticket.addProperty("ticketStatus", "MONEYOUT");
            ticket.addProperty("ticketStatusName", "已使用");
            ticket.addProperty("useTime", System.currentTimeMillis());
        }
        Date now = new Date();
        JsonObject o = new JsonObject();
        o.addProperty("id", "O" + now.getTime());
        o.addProperty("orderNo", "SO" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now));
        o.addProperty("memberId", str(m, "id"));
        o.addProperty("type", "NORMAL");
        o.addProperty("statusCode", "STATUS_NOT_PAY");
        o.addProperty("statusName", "待付款");
        o.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        o.addProperty("paymentFee", parse(p.get("paymentFee")));
        o.addProperty("totalFee", total);
        o.addProperty("discountFee", parse(p.get("ticketAmount")));
        o.addProperty("ticketNo", p.getOrDefault("ticketNo", ""));
        o.addProperty("ticketAmount", parse(p.get("ticketAmount")));
        o.addProperty("adjustFee", parse(p.get("logisticsFee")));
        o.addProperty("hasPostFee", parse(p.get("logisticsFee")) > 0 ? "true" : "false");
        o.addProperty("mainPayType", p.getOrDefault("paymentType", ""));
        o.addProperty("receiverName", str(address, "name"));
        o.addProperty("receiverMobile", str(address, "mobileNumber"));
        o.addProperty("receiverPhone", str(address, "contactNumber"));
        o.addProperty("receiverProvince", str(address, "proviceName"));
        o.addProperty("receiverCity", str(address, "cityName"));
        o.addProperty("districtName", str(address, "districtName"));
        o.addProperty("receiverAddress", str(address, "address"));
        o.addProperty("receiverZipcode", str(address, "zipcode"));
        o.addProperty("invoiceName", p.getOrDefault("invoiceName", ""));
        o.addProperty("invoiceContent", p.getOrDefault("invoiceContent", ""));
        o.addProperty("memo", p.getOrDefault("memo", ""));
        o.add("orderLines", lines);
        s.table("orders").add(o);
        return MallServer.ok(o);
    }

    /** One page of the products whose field equals value, narrowed and sorted as the app asks. */
    private static Object products(MallServer s, Map<String, String> p, String field, String value) {
        String code = p.get("categoryCode");
        String keyword = p.get("keyword");
        JsonObject m = s.member(p);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : s.where("products", field, value)) {
            String own = str(product, "categoryCode");
            JsonObject category = s.first("productCategories", "categoryCode", own);
            boolean inCategory = code == null || code.isEmpty() || code.equals(own)
                    || (category != null && code.equals(str(category, "parentCategoryCode")));
            if (inCategory && (keyword == null || str(product, "title").contains(keyword))) {
                rows.add(view(s, product, m));
            }
        }
        String sort = p.getOrDefault("selectCondition", "DEFAULT");
        if ("SELLCOUNT".equals(sort)) {
            rows.sort(Comparator.comparingDouble(r -> -num(r, "allSoldQty")));
        } else if ("PRICE".equals(sort)) {
            rows.sort(Comparator.comparingDouble(r -> num(r, "firstItemSalesPrice")));
        } else if ("DISCOUNT".equals(sort)) {
            rows.sort(Comparator.comparingDouble(r -> num(r, "firstItemSalesPrice") / num(r, "firstItemStandardPrice")));
        } else {
            rows.sort(Comparator.comparingDouble(r -> num(r, "sortOrder")));
        }
        return MallServer.page(rows, p);
    }

    /** The product as the app sees it: its total stock, like count and whether the member likes it. */
    private static JsonObject view(MallServer s, JsonObject product, JsonObject m) {
        JsonObject v = product.deepCopy();
        double stock = 0;
        for (JsonElement it : items(product)) {
            stock += num(it.getAsJsonObject(), "stock");
        }
        v.addProperty("totalRemainingStock", stock);
        if (!v.has("channel")) {
            v.addProperty("channel", "NORMAL");
        }
        List<JsonObject> likes = s.where("productSupports", "productId", str(product, "id"));
        v.addProperty("collectCount", likes.size());
        boolean mine = false;
        for (JsonObject like : likes) {
            mine |= m != null && str(like, "memberId").equals(str(m, "id"));
        }
        v.addProperty("attention", mine);
        return v;
    }

    /** Adds or removes the member's row for the product in table: {temp1: ADD|CANCEL, temp2: count}. */
    private static Object toggle(MallServer s, Map<String, String> p, String table, String added, String removed) {
        JsonObject m = s.member(p);
        if (m == null) {
            return MallServer.error("请先登录");
        }
        String productId = p.get("productId");
        if (s.first("products", "id", productId) == null) {
            return MallServer.error("商品不存在");
        }
        boolean found = false;
        for (Iterator<JsonElement> it = s.table(table).iterator(); it.hasNext();) {
            JsonObject row = it.next().getAsJsonObject();
            if (str(row, "memberId").equals(str(m, "id")) && str(row, "productId").equals(productId)) {
                it.remove();
                found = true;
            }
        }
        if (!found) {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", str(m, "id"));
            row.addProperty("productId", productId);
            s.table(table).add(row);
        }
        JsonObject temp = new JsonObject();
        temp.addProperty("temp1", found ? "CANCEL" : "ADD");
        temp.addProperty("temp2", String.valueOf(s.where(table, "productId", productId).size()));
        Map<String, Object> answer = MallServer.ok(temp);
        answer.put("msg", found ? removed : added);
        return answer;
    }

    private static void fill(JsonObject a, Map<String, String> p) {
        for (String f : new String[] {"name", "address", "proviceCode", "proviceName", "mobileNumber", "zipcode",
                "contactNumber", "defaultChecked", "cityCode", "cityName", "districtCode", "districtName"}) {
            a.addProperty(f, p.get(f));
        }
    }

    private static String skuProps(JsonObject sku) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= 2; i++) {
            if (!str(sku, "propName" + i).isEmpty()) {
                b.append(b.length() > 0 ? ";" : "").append(str(sku, "propName" + i)).append("：")
                        .append(str(sku, "propValueName" + i));
            }
        }
        return b.toString();
    }

    /** The product and its SKU of the SKU id, or nulls. */
    private static JsonObject[] find(MallServer s, String id) {
        for (JsonElement e : s.table("products")) {
            for (JsonElement it : items(e.getAsJsonObject())) {
                if (id.equals(str(it.getAsJsonObject(), "id"))) {
                    return new JsonObject[] {e.getAsJsonObject(), it.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[2];
    }

    private static JsonArray items(JsonObject product) {
        JsonElement e = product.get("items");
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }



    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String field) {
        return parse(str(o, field));
    }

    private static double parse(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
