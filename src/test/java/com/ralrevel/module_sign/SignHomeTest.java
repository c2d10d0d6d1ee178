/*
 * Checks daily sign-in reached from the recommend tab. The first visit shows zero signed days and
 * the reward text, and a double tap signs today only once. Tapping today's calendar cell then
 * reports it is already signed. When today is not the 1st, selecting yesterday's cell turns the
 * button into a make-up that costs points. The calendar grid is indexed by the offset before day 1
 * plus the day of month, and cell() maps that adapter position to a laid-out child.
 */
package com.ralrevel.module_sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_sign.bean.SignDateBean;
import com.ralrevel.module_sign.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.List;

@RunWith(AppTestRunner.class)
public class SignHomeTest {

    @Test
    public void signTodayOnceThenMakeUpYesterday() {
        Store.User user = AppHost.login();
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_recommend_sign_task).performClick();
        SignHomeActivity sign = AppHost.await(SignHomeActivity.class, 3000);
        TextView button = sign.findViewById(R.id.sign_te_qiandao);
        TextView streak = sign.findViewById(R.id.sign_txt_lianxqd);
        GridView grid = sign.findViewById(R.id.gvDate);
        // The button reading 签到 together with the three-day bonus text marks the page as loaded
        // for a user who has not signed today.
        assertTrue(AppHost.until(() -> "签到".contentEquals(button.getText())
                && AppHost.texts(sign.getWindow().getDecorView()).contains("连续3天可额外获赠："), 5000));
        List<String> texts = AppHost.texts(sign.getWindow().getDecorView());
        assertTrue(texts.contains(DateUtil.getCurrentYearAndMonth()));
        assertTrue(texts.contains("本月已签到0天,已连续签到0天"));
        assertTrue(texts.contains("10积分、2平台币、5经验、抽奖机会1次"));

        // A double tap sends two sign-ins: the server takes the first and refuses the second.
        button.performClick();
        button.performClick();
        assertTrue(AppHost.until(() -> "已签到".contentEquals(button.getText()) && "今天已经签到过了".equals(AppHost.toast()), 5000));
        assertEquals("本月已签到1天,已连续签到1天", streak.getText().toString());
        assertEquals(10, user.profile.xy_score);
        // first is the count of leading cells before day 1, taken as DateUtil.getFirstDayOfMonth()
        // minus one, so day d sits at position first + d - 1. For example, with first 3 and today
        // the 10th, today is position 12 and yesterday is 11.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH), first = DateUtil.getFirstDayOfMonth() - 1;
        assertTrue(AppHost.until(() -> ((SignDateBean) grid.getAdapter().getItem(first + today - 1)).isSign(), 3000));
        cell(grid, first + today - 1).performClick();
        assertEquals("您已经签到了", AppHost.toast());

        // A make-up needs a previous day in the same month, so on the 1st this part is skipped.
        if (today > 1) {
            cell(grid, first + today - 2).performClick();
            assertEquals("补签", button.getText().toString());
            assertEquals("本次补签需要5积分", streak.getText().toString());
            button.performClick();
            assertTrue(AppHost.until(() -> "本月已签到2天,已连续签到2天".contentEquals(streak.getText())
                    && ((SignDateBean) grid.getAdapter().getItem(first + today - 2)).isSign(), 5000));
            // 10 points from today's sign-in, minus 5 for the make-up, plus another 10 for the
            // made-up day's own sign-in gives 15.
            assertEquals(10 - 5 + 10, user.profile.xy_score);
        }
    }

    private static android.view.View cell(GridView grid, int position) {
        // getChildAt counts only attached children, so the adapter position is shifted by the
        // first visible one; a cell out of view gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }
}
