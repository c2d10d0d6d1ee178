package com.game.box.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account security and profile: the secret guards (phone, mail, question) with their checks, the
 * forgotten-password reset and the pay password after a check, the password change, real name,
 * profile edit, the avatar list and the customer service contacts. The guards are the user's
 * guardPhone, guardMail, guardQuestion (a bound phone or mail is also the profile's xy_phone or
 * xy_email), the pay password flag the profile's xy_paypwd; the rest is kept in the user's state
 * under "security.*" keys.
 */
final class SecurityMethods {

    private static final String ANSWER = "security.answer",
            VERIFIED = "security.verified", PAY_PASSWORD = "security.paypwd", REAL_NAME = "security.realname",
            ID_CARD = "security.idcard";

    static void register(BoxServer s) {
        // Whether a guard of type phone, mail or secret is bound: by account name (logged out, the
        // forgotten password) or by token; "" when bound, 24/25/28 when not.
        s.on("UserPassword/IsBindSecret", req -> bound(byName(req), req.p("type")));
        s.on("UserPage/IsBindSecret", req -> bound(req.store.requireUser(req), req.p("type")));
        // A check of the bound phone or mail with the code sent there, or of the question's answer,
        // lets the account reset its password (UserPassword) or set its pay password (UserPage) once.
        for (String handle : new String[]{"UserPassword", "UserPage"}) {
            s.on(handle + "/VerifyPhoneCode", req -> verify(req, handle, req.p("phone"), "phone", req.p("code")));
            s.on(handle + "/VerifyMailCode", req -> verify(req, handle, req.p("mail"), "mail", req.p("code")));
            s.on(handle + "/VerifyQuestion", req -> verify(req, handle, req.p("question"), "secret", req.p("answer")));
        }
        s.on("UserPassword/ResetPassword", req -> {
            Store.User user = verified(byName(req), "UserPassword");
            user.password = req.p("newpwd");
            return "";
        });
        s.on("UserPayPasswordPage/SetPayPassword", req -> {
            Store.User user = verified(req.store.requireUser(req), "UserPage");
            user.state.put(PAY_PASSWORD, req.p("paypwd"));
            user.profile.xy_paypwd = "1";
            return "";
        });
        s.on("UserPage/ModifyPassword", req -> {
            Store.User user = req.store.requireUser(req);
            if (!user.password.equals(req.p("oldpwd"))) {
                throw Reply.error("26", "登录密码错误");
            }
            user.password = req.p("newpwd");
            return "";
        });
        s.on("UserPage/BindPhone", req -> {
            Store.User user = req.store.requireUser(req);
            code(req, req.p("phone"), req.p("code"));
            user.guardPhone = user.profile.xy_phone = req.p("phone");
            return "";
        });
        s.on("UserPage/UnBindPhone", req -> {
            Store.User user = req.store.requireUser(req);
            verify(req, user, req.p("phone"), "phone", req.p("code"));
            user.profile.xy_phone = user.profile.xy_phone.equals(user.guardPhone) ? "" : user.profile.xy_phone;
            user.guardPhone = "";
            return "";
        });
        s.on("UserPage/BindMail", req -> {
            Store.User user = req.store.requireUser(req);
            code(req, req.p("mail"), req.p("code"));
            user.guardMail = user.profile.xy_email = req.p("mail");
            return "";
        });
        s.on("UserPage/UnBindMail", req -> {
            Store.User user = req.store.requireUser(req);
            verify(req, user, req.p("mail"), "mail", req.p("code"));
            user.profile.xy_email = user.profile.xy_email.equals(user.guardMail) ? "" : user.profile.xy_email;
            user.guardMail = "";
            return "";
        });
        s.on("UserPage/BindQuestion", req -> {
            Store.User user = req.store.requireUser(req);
            user.guardQuestion = req.p("question");
            user.state.put(ANSWER, req.p("answer"));
            return "";
        });
        s.on("UserPage/UnBindQuestion", req -> {
            Store.User user = req.store.requireUser(req);
            verify(req, user, req.p("question"), "secret", req.p("answer"));
            user.guardQuestion = "";
            user.state.remove(ANSWER);
            return "";
        });
        // RealNameAuthBean {realname, idcard}; saving marks the account real-named (isFcm of the token check).
        s.on("UserPage/GetRealName", req -> {
            Store.User user = req.store.requireUser(req);
            if (user.isFcm != 1) {
                throw Reply.error("0", "未实名认证");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("realname", user.state.get(REAL_NAME));
            bean.put("idcard", user.state.get(ID_CARD));
            return bean;
        });
        s.on("UserPage/SaveRealName", req -> {
            Store.User user = req.store.requireUser(req);
            if (req.p("name").trim().isEmpty()) {
                throw Reply.error("19", "真实姓名错误");
            }
            if (!req.p("idcard").matches("\\d{17}[\\dXx]")) {
                throw Reply.error("20", "身份证号错误");
            }
            user.state.put(REAL_NAME, req.p("name"));
            user.state.put(ID_CARD, req.p("idcard"));
            user.isFcm = 1;
            return "";
        });
        // The profile fields as the app sends them (sex 0 male, 1 female; age a number, 0 when not).
        s.on("UserPage/ModifyVip", req -> {
            Store.Profile p = req.store.requireUser(req).profile;
            p.xy_userface = req.p("xy_userface");
            p.xy_nickname = req.p("xy_nickname");
            p.xy_sex = req.num("xy_sex", 0);
            p.xy_birthday = req.p("xy_birthday");
            p.xy_age = req.num("xy_age", 0);
            p.xy_wechat = req.p("xy_wechat");
            p.xy_qq = req.p("xy_qq");
            p.xy_email = req.p("xy_email");
            p.xy_phone = req.p("xy_phone");
            p.xy_city = req.p("xy_city");
            p.xy_address = req.p("xy_address");
            return "";
        });
        // List<UserHeaderBean> {xy_id, xy_img, xy_isdefault, xy_isdel, xy_createtime} from the data file.
        s.on("UserPage/GetUserFaces", req -> {
            req.store.requireUser(req);
            return security(req).get("faces");
        });
        // CustomerInfoBean {xy_cs_name, xy_cs_phone, xy_cs_qq, xy_cs_wechat}; also asked for logged out.
        s.on("CustomerServicePage/GetService", req -> security(req).get("customer"));
    }

    private static JsonObject security(Req req) {
        return req.store.data("security").getAsJsonObject();
    }

    private static Store.User byName(Req req) throws Reply {
        Store.User user = req.store.user(req.p("uname"));
        if (user == null) {
            throw Reply.error("23", "账号不存在");
        }
        return user;
    }

    private static Object bound(Store.User user, String type) throws Reply {
        if ("phone".equals(type) && user.guardPhone.isEmpty()) {
            throw Reply.error("24", "绑定手机号不存在");
        } else if ("mail".equals(type) && user.guardMail.isEmpty()) {
            throw Reply.error("25", "绑定邮箱不存在");
        } else if ("secret".equals(type) && user.guardQuestion.isEmpty()) {
            throw Reply.error("28", "密保问题不存在");
        }
        return "";
    }

    private static Object verify(Req req, String handle, String value, String type, String proof) throws Reply {
        Store.User user = "UserPage".equals(handle) ? req.store.requireUser(req) : byName(req);
        verify(req, user, value, type, proof);
        user.state.put(VERIFIED, handle);
        return "";
    }

    /** The value must be the bound phone, mail or question, and the proof its code or answer. */
    private static void verify(Req req, Store.User user, String value, String type, String proof) throws Reply {
        bound(user, type);
        if ("phone".equals(type) && !value.equals(user.guardPhone)) {
            throw Reply.error("24", "绑定手机号不存在");
        } else if ("mail".equals(type) && !value.equals(user.guardMail)) {
            throw Reply.error("25", "绑定邮箱不存在");
        } else if ("secret".equals(type) && !value.equals(user.guardQuestion)) {
            throw Reply.error("28", "密保问题不存在");
        } else if ("secret".equals(type) && !proof.equals(user.state.get(ANSWER))) {
            throw Reply.error("29", "密保答案不存在");
        } else if (!"secret".equals(type)) {
            code(req, value, proof);
        }
    }

    /** The code that sendmsc or sendmail sent to the phone or mail address; taken out once used. */
    private static void code(Req req, String to, String code) throws Reply {
        if (code.isEmpty() || !code.equals(req.store.codes.get(to))) {
            throw Reply.error("31", "验证码错误");
        }
        req.store.codes.remove(to);
    }

    /** The user once a check of this handle has passed since the last reset or pay password; the check is used up. */
    private static Store.User verified(Store.User user, String handle) throws Reply {
        if (!handle.equals(user.state.remove(VERIFIED))) {
            throw Reply.error("44", "没有此操作的权限");
        }
        return user;
    }
}
