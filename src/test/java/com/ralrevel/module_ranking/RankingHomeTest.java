/*
 * Drives the ranking home screen under the app's test runner, first logged in and then with the
 * token cleared. The single test gives the logged-in store user a large coin balance and routes to
 * the ranking screen. It checks that the first row holds that user with a masked account and the
 * balance, and that the user's own row is shown. It then clears the token, routes again, and
 * checks that the own row shows the logged-out placeholders and that tapping it leads to login.
 */
package com.ralrevel.module_ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_ranking.ui.activity.RankingHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class RankingHomeTest {

    @Test
    public void richestUserLeadsAndSeesOwnRowThenLoggedOutSeesGap() {
        Store.User user = AppHost.login();
        // The store user object is changed before boot, so the ranking data the screen loads
        // already holds this balance; the first-row assertion relies on 100000 being the highest
        // balance in the store.
        user.profile.xy_coin = 100000;
        MainActivity main = AppHost.boot();
        ARouter.getInstance().build("/ranking/home/Activity").navigation(main);
        RankingHomeActivity rank = AppHost.await(RankingHomeActivity.class, 3000);
        RecyclerView list = rank.findViewById(R.id.rank_game_list_xRecyclerView);
        assertTrue(AppHost.until(() -> list.getChildCount() > 2, 5000));
        // The expected display name is the account with its last four characters replaced by four
        // asterisks; an account shorter than four characters would make substring throw.
        String masked = user.account.substring(0, user.account.length() - 4) + "****";
        assertEquals(Arrays.asList("1", masked, "100000"), AppHost.texts(list.getChildAt(0)));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.rank_mine).getVisibility());
        assertEquals("100000", ((TextView) rank.findViewById(R.id.rank_fragment_caifu)).getText().toString());

        // Clearing the token makes the app act logged out without restarting, and the same
        // MainActivity is reused to route to the ranking screen again.
        AppConfig.setToken(null);
        ARouter.getInstance().build("/ranking/home/Activity").navigation(main);
        RankingHomeActivity out = AppHost.await(RankingHomeActivity.class, 3000);
        View own = out.findViewById(R.id.rank_mine);
        // The own row's visibility is polled for up to five seconds instead of asserted at once,
        // since it may change only after the reopened screen loads.
        assertTrue(AppHost.until(() -> own.getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppHost.texts(own).containsAll(Arrays.asList("未登录", "距上榜差", "--")));
        own.performClick();
        assertTrue(AppHost.await(LoginActivity.class, 3000) != null);
    }
}
