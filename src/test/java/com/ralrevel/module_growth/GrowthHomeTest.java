/*
 * Drives the growth-task screen for a logged-in user whose guard phone is set, opening it from the
 * Mine tab's grid. It checks the action labels and reward of fixed rows, claims one reward, and
 * checks that the server-side experience rises by that amount. It then shows a claim the server
 * refuses and a task that opens another screen. Row indexes 0, 3, 5 and 6 depend on the order in
 * which the screen receives its task list. The helpers read a row's action label and find the
 * clickable ancestor of a view that shows a given text.
 */
package com.ralrevel.module_growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.setting.SecretGuardQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The tall screen qualifier lets the RecyclerView lay out at least seven rows as children, because
 * getChildAt only reaches rows that are laid out.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h800dp")
public class GrowthHomeTest {

    @Test
    public void claimFinishedTaskOnceAndOpenUnfinished() {
        Store.User user = AppHost.login();
        // Set before boot, the guard phone is what lets row 6 show a claim label; it is cleared
        // further down to show that the server checks it again when the claim is made.
        user.guardPhone = "13800000000";
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        AppHost.run(500);
        View mine = main.findViewById(R.id.main_mine_gridView);
        assertTrue(AppHost.texts(mine).contains("成长任务"));
        // The matching TextView may have no listener of its own, so the tap goes to the nearest
        // ancestor cell that handles clicks.
        clickable(find(mine, "成长任务")).performClick();
        GrowthHomeActivity growth = AppHost.await(GrowthHomeActivity.class, 3000);
        RecyclerView list = growth.findViewById(R.id.recy_gamerightsear);
        // The list fills asynchronously, so the wait covers both enough rows (more than 6, so
        // index 6 exists) and row 3 reaching its claimable state.
        assertTrue(AppHost.until(() -> list.getChildCount() > 6 && "领取".equals(button(list, 3)), 5000));
        assertEquals("自动领取", button(list, 0));
        assertEquals("+20成长值", ((TextView) list.getChildAt(3).findViewById(R.id.growth_txt_jiangli)).getText().toString());
        assertEquals("去完成", button(list, 5));
        assertEquals("领取", button(list, 6));

        // Snapshot of the server-held experience: a claim of +20 must move it by exactly 20, and a
        // refused claim must leave it at that value.
        int exp = user.profile.xy_exp;
        list.getChildAt(3).findViewById(R.id.growth_txt_renwu).performClick();
        assertTrue(AppHost.until(() -> "已完成".equals(button(list, 3)), 5000));
        assertEquals(exp + 20, user.profile.xy_exp);

        // The phone is unbound before the shown reward is claimed: the server refuses it.
        user.guardPhone = "";
        list.getChildAt(6).findViewById(R.id.growth_txt_renwu).performClick();
        assertTrue(AppHost.until(() -> "任务未完成".equals(AppHost.toast()), 5000));
        assertEquals(exp + 20, user.profile.xy_exp);

        // Row 5's "去完成" action starts another activity instead of calling the server, so the next
        // started activity is polled.
        list.getChildAt(5).findViewById(R.id.growth_txt_renwu).performClick();
        assertTrue(AppHost.until(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 3000));
        assertEquals(SecretGuardQuestionActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the action label of a row that is currently laid out; a row index outside the laid-out
     * children gives null and fails with an exception.
     */
    private static String button(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.growth_txt_renwu)).getText().toString();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the target,
     * or null; contentEquals compares the CharSequence as it stands.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The instanceof test in the loop condition lets a leaf view skip the loop and fall
        // through to null.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Climbs parents until one has a click listener; if none has one, the cast or the call on a
     * null parent ends in an exception.
     */
    private static View clickable(View view) {
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }
}
