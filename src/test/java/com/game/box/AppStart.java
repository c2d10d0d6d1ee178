package com.game.box;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start: the server stand-in, then the app as a device runs it, from the launcher declared in
 * the manifest, following each screen it opens until it settles; prints the screen reached and its
 * texts and saves target/start.png. Run by the README's start command, not by the test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + AppHost.server().baseUrl());
        System.out.println("Application started: " + AppHost.app().getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppHost.app().getPackageName());
        List<ResolveInfo> launchers = AppHost.app().getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity is declared in the manifest.");
            return;
        }
        AppHost.pointAppAtServer();
        AppHost.allowStorage();
        main.setClassName(AppHost.app(), launchers.get(0).activityInfo.name);
        Activity screen = AppHost.launch(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
        for (int i = 0; i < 5; i++) {
            AppHost.run(Long.getLong("start.settle", 6000));
            Activity next = AppHost.follow();
            if (next == null) {
                break;
            }
            screen = next;
        }
        AppHost.run(2000);
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(screen.getWindow().getDecorView()));
        File png = new File("target/start.png");
        AppHost.shot(screen, png);
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
