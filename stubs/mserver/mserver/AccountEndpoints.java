/*
 * Stand-in for the mall back end's account endpoints (log in, register, passwords, feedback), on the
 * data file's "members" table. The SMS gateway is a service not rebuilt here: a code request draws a
 * random 6-digit code per number and records it in the "smsLog" table and the server's output,
 * where a try can read it.
 */
package mserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountEndpoints {

    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(MallServer s) {
        s.route("sswt_login", p -> {
            String account = p.get("cardNumberOrMobileNumber");
            JsonObject m = s.first("members", "mobileNumber", account);
            if (m == null) {
                m = s.first("members", "currentCardNo", account);
            }
            if (m == null || !str(m, "password").equals(p.get("password")) || str(m, "password").isEmpty()) {
                return MallServer.error("账号或密码错误");
            }
            return MallServer.ok(loggedIn(m));
        });
        s.route("getQuestionByMobileNumber", p -> {
            JsonObject m = s.first("members", "mobileNumber", p.get("mobileNumber"));
            if (m == null || str(m, "question").isEmpty()) {
                return MallServer.error("该手机号未设置密保问题");
            }
            return MallServer.ok(str(m, "question"));
        });
        s.route("getPasswordForAnswer", p -> {
            JsonObject m = s.first("members", "mobileNumber", p.get("mobileNumber"));
            if (m == null || str(m, "answer").isEmpty() || !str(m, "answer").equals(p.get("answer"))) {
                return MallServer.error("密保答案错误");
            }
            return MallServer.ok(str(m, "password"));
        });
        s.route("sswt_getRegisterVerifyCode", p -> {
            if (s.first("members", "mobileNumber", p.get("mobileNumber")) != null) {
                return MallServer.error("该手机号已注册");
            }
            return sendCode(s, p.get("mobileNumber"));
        });
        s.route("sswt_getLoginVerifyCode", p -> {
            if (s.first("members", "mobileNumber", p.get("mobileNumber")) == null) {
                return MallServer.error("该手机号未注册");
            }
            return sendCode(s, p.get("mobileNumber"));
        });
        s.route("sswt_getPayVerifyCode", p -> {
            JsonObject m = byToken(s, p);
            if (m == null || !str(m, "mobileNumber").equals(p.get("mobileNumber"))) {
                return MallServer.error("手机号与当前登录会员不符");
            }
            return sendCode(s, p.get("mobileNumber"));
        });
        s.route("sswt_confirmVerifyCode", p -> {
            if (!codeMatches(s, p.get("mobileNumber"), p.get("verifyCode"))) {
                return MallServer.error("验证码错误");
            }
            return MallServer.ok(p.get("verifyCode"));
        });
        s.route("sswt_register", p -> {
            String mobile = p.get("mobileNumber");
            if (s.first("members", "mobileNumber", mobile) != null) {
                return MallServer.error("该手机号已注册");
            }
            if (!codeMatches(s, mobile, p.get("verifyCode"))) {
                return MallServer.error("验证码错误");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", "U" + (1000 + s.table("members").size()));
            m.addProperty("mobileNumber", mobile);
            m.addProperty("contactNumber", mobile);
            m.addProperty("idNumber", p.get("idNumber"));
            m.addProperty("password", "");
            m.addProperty("payPassword", "");
            m.addProperty("payPwdStatus", false);
            m.addProperty("loginToken", "");
            m.addProperty("sumScore", "0");
            m.addProperty("points", 0);
            s.table("members").add(m);
            usedCode(s, mobile);
            return MallServer.ok(view(m));
        });
        // The first login password of a number just registered: refused once it has one.
        s.route("sswt_loginPasswordUpdate", p -> {
            JsonObject m = s.first("members", "mobileNumber", p.get("mobileNumber"));
            if (m == null || !str(m, "password").isEmpty()) {
                return MallServer.error("该账号已设置登录密码");
            }
            String refused = checkPair(p.get("loginPassword"), p.get("confirmPassword"));
            if (refused != null) {
                return MallServer.error(refused);
            }
            m.addProperty("password", p.get("loginPassword"));
            m.addProperty("nickname", p.get("nickName"));
            return MallServer.ok(loggedIn(m));
        });
        s.route("sswt_forgetLoginPasswordUpdate", p -> {
            String mobile = p.get("mobileNumber");
            JsonObject m = s.first("members", "mobileNumber", mobile);
            if (m == null || !codeMatches(s, mobile, p.get("idNumber"))) {
                return MallServer.error("验证码错误");
            }
            String refused = checkPair(p.get("loginPassword"), p.get("confirmPassword"));
            if (refused != null) {
                return MallServer.error(refused);
            }
            m.addProperty("password", p.get("loginPassword"));
            usedCode(s, mobile);
            return MallServer.ok(view(m));
        });
        // The first pay password of the member logged in.
        s.route("sswt_payPasswordUpdate", p -> {
            JsonObject m = byToken(s, p);
            if (m == null || !str(m, "mobileNumber").equals(p.get("mobileNumber"))) {
                return MallServer.error("请先登录");
            }
            if (!str(m, "payPassword").isEmpty()) {
                return MallServer.error("已设置支付密码");
            }
            return setPayPassword(m, p.get("payPassword"), p.get("confirmPassword"));
        });
        s.route("sswt_forgetPayPasswordUpdate", p -> {
            JsonObject m = byToken(s, p);
            String mobile = p.get("mobileNumber");
            if (m == null || !str(m, "mobileNumber").equals(mobile)) {
                return MallServer.error("请先登录");
            }
            if (!codeMatches(s, mobile, p.get("idNumber"))) {
                return MallServer.error("验证码错误");
            }
            usedCode(s, mobile);
            return setPayPassword(m, p.get("payPassword"), p.get("confirmPassword"));
        });
        s.route("sswt_modifyPayPassword", p -> {
            JsonObject m = byToken(s, p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            if (str(m, "payPassword").isEmpty() || !str(m, "payPassword").equals(p.get("oldPayPassword"))) {
                return MallServer.error("原支付密码错误");
            }
            return setPayPassword(m, p.get("newPayPassword"), p.get("newConfirmPassword"));
        });
        s.route("sswt_existPayPassword", p -> {
            JsonObject m = byToken(s, p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            return MallServer.ok(!str(m, "payPassword").isEmpty());
        });
        s.route("feedBack", p -> {
            JsonObject m = byToken(s, p);
            if (m == null) {
                return MallServer.error("请先登录");
            }
            JsonObject f = new JsonObject();
            f.addProperty("memberId", str(m, "id"));
            f.addProperty("contactWay", p.get("contactWay"));
            f.addProperty("content", p.get("content"));
            f.addProperty("time", System.currentTimeMillis());
            s.table("feedbacks").add(f);
            return withMsg(MallServer.ok(null), "感谢您的反馈");
        });
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject byToken(MallServer s, Map<String, String> p) {
        String token = p.get("loginToken");
        return token == null || token.isEmpty() ? null : s.first("members", "loginToken", token);
    }

    /** The member as the app sees it: without its passwords and recovery answer. */
    private static JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("password");
        v.remove("payPassword");
        v.remove("answer");
        return v;
    }

    private static JsonObject loggedIn(JsonObject m) {
        m.addProperty("loginToken", UUID.randomUUID().toString());
        return view(m);
    }

    private static String checkPair(String password, String confirm) {
        if (password == null || password.length() < 6) {
            return "密码不能少于6位";
        }
        return password.equals(confirm) ? null : "两次输入的密码不一致";
    }

    private static Object setPayPassword(JsonObject m, String password, String confirm) {
        String refused = checkPair(password, confirm);
        if (refused != null) {
            return MallServer.error(refused);
        }
        m.addProperty("payPassword", password);
        m.addProperty("payPwdStatus", true);
        return withMsg(MallServer.ok("设置成功"), "设置成功");
    }

    private static Object sendCode(MallServer s, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        usedCode(s, mobile);
        JsonObject row = new JsonObject();
        row.addProperty("mobileNumber", mobile);
        row.addProperty("code", code);
        s.table("smsLog").add(row);
        System.out.println("[sms] " + mobile + " <- " + code);
        return withMsg(MallServer.ok(mobile), "验证码已发送，请注意查收");
    }

    private static boolean codeMatches(MallServer s, String mobile, String code) {
        for (JsonObject row : s.where("smsLog", "mobileNumber", mobile)) {
            if (!row.has("used") && str(row, "code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Marks the number's outstanding code as spent. */
    private static void usedCode(MallServer s, String mobile) {
        for (JsonObject row : s.where("smsLog", "mobileNumber", mobile)) {
            row.addProperty("used", true);
        }
    }

    private static Map<String, Object> withMsg(Map<String, Object> answer, String msg) {
        answer.put("msg", msg);
        return answer;
    }
}
