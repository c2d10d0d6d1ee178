package com.game.box.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * Accounts: the registration switches and their agreement page, verification codes by phone and
 * mail, registration in each mode (phone, acc, mail, quick, and bind for a QQ, WeChat or Weibo
 * account), the account check and the password login with the app's salted token and tiket.
 */
final class AccountMethods {

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern MAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern ACC = Pattern.compile("[A-Za-z0-9]+");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BoxServer s) {
        // RegisterSwitchBean: acc, phone, mail, quick, fcm (real name), code (picture code) "on"/"off"; config.reg.
        s.on("xy.user.reg.switch", req -> {
            req.checkSign();
            req.check("tiket", "xy.user.reg.switch", req.p("time"));
            return req.store.data("account").getAsJsonObject().get("switch");
        });
        s.on("/files/agreement", req -> ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + req.store.data("account").getAsJsonObject().get("agreement").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
        // A 6-digit code for the phone (sendmsc) or the mail address (sendmail), kept until a check uses
        // it; the log line stands in for the SMS and mail gateway.
        BoxServer.Method send = req -> {
            req.checkSign();
            String account = req.p("account");
            valid(account, "sendmsc".equals(req.p("type")) ? "phone" : "mail");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            req.store.codes.put(account, code);
            System.out.println("BoxServer " + req.p("type") + " " + account + ": " + code);
            return "";
        };
        s.on("sendmsc", send);
        s.on("sendmail", send);
        // The new account's token. Password as the app sends it; phone and mail need the code sent there.
        s.on("xy.user.reg", req -> {
            req.checkSign();
            String type = req.p("regtype"), uname = req.p("uname"), password = req.p("password");
            req.check("tiket", "xy.user.reg", type, uname, password, req.p("source"), req.p("time"));
            valid(uname, type);
            if (password.isEmpty()) {
                throw Reply.error("16", "密码不符合要求");
            }
            if (req.store.user(uname) != null) {
                throw Reply.error("15", "账号已存在");
            }
            String code = "phone".equals(type) ? req.p("smccode") : "mail".equals(type) ? req.p("mailcode") : null;
            if (code != null && (code.isEmpty() || !code.equals(req.store.codes.get(uname)))) {
                throw Reply.error("31", "验证码错误");
            }
            req.store.codes.remove(uname);
            return req.store.issueToken(req.store.createUser(uname, password));
        });
        // CheckAccountBean {uname} of an existing account; "23" otherwise (the app then registers with bind).
        s.on("query", req -> {
            req.checkSign();
            return Collections.singletonMap("uname", existing(req.store, req.p("uname")).account);
        });
        // token = MD5(session + MD5(password)), tiket = MD5(xy.user.login#uname#session#token#time): a new token.
        s.on("xy.user.login", req -> {
            req.checkSign();
            String uname = req.p("uname"), salt = req.p("session"), token = req.p("token");
            req.check("tiket", "xy.user.login", uname, salt, token, req.p("time"));
            Store.User user = existing(req.store, uname);
            if (!Req.md5(salt + Req.md5(user.password)).equals(token)) {
                throw Reply.error("26", "登录密码错误");
            }
            return req.store.issueToken(user);
        });
    }

    private static Store.User existing(Store store, String uname) throws Reply {
        Store.User user = store.user(uname);
        if (user == null) {
            throw Reply.error("23", "账号不存在");
        }
        return user;
    }

    /** A phone number for "phone", a mail address for "mail", letters and digits for the other modes. */
    private static void valid(String account, String type) throws Reply {
        if ("phone".equals(type) && !PHONE.matcher(account).matches()) {
            throw Reply.error("17", "手机号不正确");
        } else if ("mail".equals(type) && !MAIL.matcher(account).matches()) {
            throw Reply.error("18", "邮箱不正确");
        } else if (!"phone".equals(type) && !"mail".equals(type) && !ACC.matcher(account).matches()) {
            throw Reply.error("51", "账号只能由字母和数字完成");
        }
    }
}
