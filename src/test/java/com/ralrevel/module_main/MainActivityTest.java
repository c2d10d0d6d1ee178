/*
 * Boots the app through the splash and checks the main screen. It checks that the base URLs the
 * app uses come from the server's domain answer, and that each bottom tab loads its first data or
 * sends a logged-out user to login. It also checks that a version dialog appears only when the
 * server reports a version above the app's own. Tests that change the server's JSON store do so
 * for one boot and restore it in a finally block, so the change never outlives the assertion that
 * needs it.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashReachesMainWithDomainsFromServer() {
        MainActivity main = AppHost.boot();
        assertNotNull("the splash never opened MainActivity", main);
        // Both API base URLs must equal the server's own base URL, which shows the splash replaced
        // its defaults with the domains the server returned.
        assertEquals(AppHost.server().baseUrl(), ApiService.BOX_BASE_URL);
        assertEquals(AppHost.server().baseUrl(), ApiService.VIP_BASE_URL);
        assertTrue(AppHost.until(() -> AppHost.texts(main.findViewById(R.id.main_container)).contains("热血沙城"), 5000));

        JsonObject data = AppHost.server().store.data;
        // Removing boxConfig takes that entry out of the server's data; the saved element is put
        // back in finally even when the boot assertion throws.
        JsonElement boxConfig = data.remove("boxConfig");
        try {
            assertNotNull("a failed box config left the app on the splash", AppHost.boot());
        } finally {
            data.add("boxConfig", boxConfig);
        }
    }

    @Test
    public void tabsShowTheirFirstData() {
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_classify).performClick();
        RecyclerView games = main.findViewById(R.id.classify_right);
        assertTrue(AppHost.until(() -> games.getAdapter() != null && games.getAdapter().getItemCount() > 0, 5000));

        main.findViewById(R.id.main_video).performClick();
        RecyclerView videos = ((com.lmx.library.media.VideoPlayRecyclerView) main.findViewById(R.id.main_video_recyclerView)).getRecyclerView();
        assertTrue(AppHost.until(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0, 5000));

        main.findViewById(R.id.main_mine).performClick();
        AppHost.run(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine_toLogin).getVisibility());

        main.findViewById(R.id.main_group_chat).performClick();
        // Logged out, the chat tab does not show chat but leads to a LoginActivity, awaited for up
        // to 3000 ms.
        assertNotNull("chat while logged out opens the login screen", AppHost.await(LoginActivity.class, 3000));
    }

    @Test
    public void versionDialogOnlyForHigherVersion() {
        AppHost.boot();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.main_version_update) != null));

        JsonObject version = AppHost.server().store.data("version").getAsJsonObject();
        // "2.1.0" is above the "2.0.0" written back in finally, so only this boot should raise the
        // update dialog; the first boot, with the store unchanged, must show none.
        version.addProperty("number", "2.1.0");
        try {
            AppHost.boot();
        } finally {
            version.addProperty("number", "2.0.0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.main_version_update) != null);
        View layout = (View) dialog.findViewById(R.id.main_version_update).getParent();
        float dp = AppHost.app().getResources().getDisplayMetrics().density;
        // The expected width is the layout's 280dp in pixels: at density 2.0 that is
        // Math.round(280 * 2.0) = 560.
        assertEquals("the dialog keeps its layout's 280dp", Math.round(280 * dp), layout.getWidth());
    }
}
