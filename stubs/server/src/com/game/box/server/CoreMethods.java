package com.game.box.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Start-up methods of the server stand-in: service domains, function and box config, token check, images. */
final class CoreMethods {

    static void register(BoxServer s) {
        // Every domain is this server; AnalysDomain may hold several, split on "|" by the app.
        s.on("xy.get.center.url", req -> {
            req.checkSign();
            return req.store.data("centerUrl");
        });
        // {key, value} pairs: XxxDomain_IsOpen "1"/"0", XxxDomain url, sys_svip_state.
        s.on("SystemPage/Get", req -> req.store.data("funcConfig"));
        s.on("xy.get.box.config", req -> {
            req.checkSign();
            return req.store.data("boxConfig");
        });
        // Logged out, the app sends no token but hashes "null" into the tiket: "11", which the Mine
        // and Web screens pass over quietly, where a 120-123 would open the login screen.
        s.on("xy.user.token.verify", req -> {
            req.checkSign();
            req.check("tiket", "xy.user.token.verify", req.p("time"), req.p("token"));
            Store.User user = req.store.requireUser(req);
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("uid", user.uid);
            token.put("isFcm", user.isFcm);
            return token;
        });
        // /files/img/NAME.png?w=W&h=H: a solid PNG whose colour follows the name.
        s.on("/files/img", req -> png(req.name(), req.num("w", 96), req.num("h", 96)));
    }

    private static byte[] png(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.45f, 0.9f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
