/*
 * Covers sub-account management for one game. openGame logs in and, through a server helper, marks
 * the user as having entered game 1. It then walks from Mine to the manager home and opens that
 * game's sub-account list, which starts with one entry named after the account. confirm fills and
 * submits the latest dialog. The tests create, rename and delete entries, or check that a blank
 * name is refused.
 */
package com.ralrevel.module_small_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.SmallManagerMethods;
import com.game.box.server.Store;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_small_manager.ui.SmallManagerHomeActivity;
import com.ralrevel.module_small_manager.ui.SmallNumberManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SmallManagerTest {

    /** From the start to Mine's "小号管理", then the sub-accounts of the one game the user entered. */
    private SmallNumberManagerActivity openGame() {
        Store.User user = AppHost.login();
        // Entering the game on the server is what makes the manager home list this one game with
        // one sub-account.
        SmallManagerMethods.enterGame(AppHost.server(), user, "1");
        MainActivity main = AppHost.boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
        AppHost.run(1000);
        GridView grid = main.findViewById(com.ralrevel.module_main.R.id.main_mine_comprehensive);
        // The first cell of Mine's comprehensive grid is the manager entry.
        grid.getChildAt(0).performClick();
        SmallManagerHomeActivity home = AppHost.await(SmallManagerHomeActivity.class, 5000);
        ListView games = home.findViewById(R.id.manager_home_listView);
        assertTrue(AppHost.until(() -> games.getChildCount() == 1, 5000));
        assertEquals("[青云仙途, 1个小号]", AppHost.texts(games.getChildAt(0)).toString());
        games.performItemClick(games.getChildAt(0), 0, 0);
        SmallNumberManagerActivity game = AppHost.await(SmallNumberManagerActivity.class, 5000);
        // The only sub-account present at first carries the user's account name.
        assertEquals("[" + user.account + "]", AppHost.texts(game.findViewById(R.id.manager_small_listView)).toString());
        return game;
    }

    private static void confirm(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null name leaves the input alone, for dialogs such as the delete confirmation that
        // submit without a name.
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.manager_small_number_dialog_input_name)).setText(name);
        }
        dialog.findViewById(R.id.manager_small_number_dialog_sure).performClick();
    }

    @Test
    public void createRenameDelete() {
        SmallNumberManagerActivity game = openGame();
        ListView list = game.findViewById(R.id.manager_small_listView);
        game.findViewById(R.id.main_create_smallNumber).performClick();
        // The name has surrounding spaces; only the row count is checked afterwards, so how the
        // name is stored is not asserted here.
        confirm(" 战士 ");
        assertTrue(AppHost.until(() -> list.getChildCount() == 2, 5000));
        list.getChildAt(1).findViewById(R.id.manager_small_number_item_edit).performClick();
        confirm("法师");
        assertTrue(AppHost.until(() -> AppHost.texts(list).contains("法师"), 5000));
        // Row 0 is the original account-named entry, so after deleting it only the renamed entry
        // 法师 remains.
        list.getChildAt(0).findViewById(R.id.manager_small_number_item_delete).performClick();
        confirm(null);
        assertTrue(AppHost.until(() -> AppHost.texts(list).toString().equals("[法师]"), 5000));
    }

    @Test
    public void emptyNameIsRefused() {
        SmallNumberManagerActivity game = openGame();
        game.findViewById(R.id.main_create_smallNumber).performClick();
        // Whitespace-only input counts as empty: a toast asks for a name, the dialog stays open
        // and the list still holds only the original row.
        confirm("   ");
        AppHost.run(500);
        assertEquals("请输入小号名称", AppHost.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ListView) game.findViewById(R.id.manager_small_listView)).getChildCount());
    }
}
