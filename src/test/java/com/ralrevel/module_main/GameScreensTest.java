/*
 * Tests the main module's screens (home, classify, video feed, search, notices and the update
 * dialog) by booting the app through AppHost and acting as a user would. They check what appears
 * on screen, which screen opens next and what the server's store holds. The static helpers turn
 * gestures (clicks, pulls to refresh, swipes, scrolls to a list's end) into view calls or touch
 * events. Each helper then gives AppHost time, so that loads and navigation can finish before the
 * test asserts. Tests that edit server data put the original values back in finally blocks, so
 * later tests see them unchanged.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.google.gson.JsonObject;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.ralrevel.module_download.DownLoadManagerActivity;
import com.ralrevel.module_gift.ui.GiftHomeActivity;
import com.ralrevel.module_main.ui.LookNoticeActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.NoticeActivity;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_play.ui.PlayHomeActivity;
import com.ralrevel.module_sign.SignHomeActivity;
import com.ralrevel.module_vip.VipHomeActivity;
import com.ralrevel.share.ui.ShareHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class GameScreensTest {

    /**
     * Reads texts from the activity's decor view, so everything in that activity's window counts,
     * not just one container.
     */
    static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** The list's row that shows the text, scrolled into view, once the list shows it. */
    static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda record the row, since a local captured by a lambda
        // must be effectively final.
        View[] found = new View[1];
        AppHost.until(() -> {
            // Each pass walks the positions in order and scrolls each one into view, because only
            // laid-out rows can be found by position. If the adapter is missing or empty, the pass
            // ends with nothing found and AppHost.until tries again later, which covers data that
            // has not arrived yet.
            for (int p = 0; found[0] == null && list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                // Gives the layout pass time, so that findViewByPosition can return the row that
                // was just scrolled to.
                AppHost.run(50);
                View view = list.getLayoutManager().findViewByPosition(p);
                // A row that is not laid out, or that shows other texts, leaves found null, so the
                // loop moves on to the next position.
                found[0] = view != null && AppHost.texts(view).contains(text) ? view : null;
            }
            return found[0] != null;
        }, 5000);
        // Reached with null only when no pass found the text within the 5000 ms given to
        // AppHost.until.
        assertNotNull("no row shows " + text, found[0]);
        return found[0];
    }

    /**
     * Callers pass 0 when they wait for the result themselves, for example for a toast through
     * AppHost.until.
     */
    static void click(View view, long ms) {
        view.performClick();
        AppHost.run(ms);
    }

    /** Scrolls the list to its end, as a user's fling that stops there; XRecyclerView then loads more. */
    static void scrollToEnd(RecyclerView list) {
        // Jumps to the last adapter index, count - 1; for a first page of 10 items that is index
        // 9.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.run(100);
        // scrollToPosition alone reports no scroll-state change, so the idle callback is called
        // directly; this is the point at which the list decides to load more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Leaves 2000 ms for the next page's request and the adapter update that follows it.
        AppHost.run(2000);
    }

    /** A finger pulling the view down by 600 px and letting go, its content scrolled to the top first. */
    static void pull(android.view.ViewGroup view) {
        // The first child is put back at its top, so the drag is taken as a pull to refresh and
        // not as a scroll of the content.
        view.getChildAt(0).scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 610};
        // Sends four events 50 ms apart: DOWN at y 10, MOVE to 40, MOVE to 610, then UP at 610
        // (Math.min keeps the index at 2). The net drag is 600 px, and x stays at 100 throughout.
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100, ys[Math.min(i, 2)], 0));
        }
    }

    /** A finger swiping across the window from one x to another along y. */
    static void swipe(View window, float from, float to, float y) {
        long t = SystemClock.uptimeMillis();
        // One MOVE at the midpoint sits between DOWN and UP. From 250 to 50 it passes 150, so the
        // finger travels leftwards by 200 px.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        // Leaves 300 ms for the page change or dismissal that the swipe may start.
        AppHost.run(300);
    }

    /** The colour of the picture the viewer shows (0 for none), at its centre. */
    static int colour(LookGamePicActivity pics) {
        // A drawable that is not a BitmapDrawable also yields 0, as does no drawable at all.
        Drawable shown = ((ImageView) pics.findViewById(R.id.main_look_pic_imageView)).getDrawable();
        Bitmap bitmap = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
        // Reads the centre pixel; for a 200×100 bitmap that is (100, 50).
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour of the server's picture at the url, at its centre. */
    static int colour(String url) {
        // Fetches the picture straight from the url, apart from the app's own loading, to get a
        // reference colour to compare with what the viewer shows.
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        } catch (IOException e) {
            // Wrapping the IOException as unchecked lets tests call this without declaring a
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** The comment box of the last bottom dialog: sends the text (empty first) and returns the toasts. */
    static List<String> comment(String text) {
        // The latest dialog is taken to be the comment box that the caller's click just opened.
        Dialog box = ShadowDialog.getLatestDialog();
        List<String> toasts = new ArrayList<>();
        // The first send goes out with the field still empty, which must produce the prompt toast.
        click(box.findViewById(R.id.main_game_detail_msg_send), 300);
        toasts.add(AppHost.toast());
        ((EditText) box.findViewById(R.id.main_game_detail_msg_edit)).setText(text);
        box.findViewById(R.id.main_game_detail_msg_send).performClick();
        // The second send waits for the success toast, so the returned list holds the empty-field
        // prompt first and the success message second.
        AppHost.until(() -> "评论成功".equals(AppHost.toast()), 5000);
        toasts.add(AppHost.toast());
        return toasts;
    }

    /** QQ on the device, so the share dialog's QQ button shares. */
    static void installQq(Activity activity) {
        // A PackageInfo carrying only the package name is enough for the shadow package manager to
        // report the package as installed.
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
    }

    @Test
    public void homeShowsItsSectionsAndOpensItsEntries() {
        MainActivity main = AppHost.boot();
        View home = main.findViewById(R.id.main_container);
        // Waits until a game name, the notice title and a category label are all on screen,
        // showing that each home section has loaded.
        assertTrue(AppHost.until(() -> AppHost.texts(home).containsAll(Arrays.asList("青云仙途", "盒子2.0版本上线公告", "角色扮演")), 5000));
        ((android.widget.ViewFlipper) main.findViewById(R.id.main_notice)).getCurrentView().performClick();
        List<String> notice = texts(AppHost.await(LookNoticeActivity.class, 3000));
        assertTrue(notice.toString(), notice.contains("盒子2.0版本上线公告"));
        // The server row for 沙城8服 must open the detail screen with gid 14.
        click(row(main.findViewById(R.id.clothesView), "沙城8服").findViewById(R.id.noticeItem), 300);
        assertEquals("14", AppHost.await(GameDetailActivity.class, 3000).getIntent().getStringExtra("gid"));
        // The banner's ViewPager is the first child of its container. setCurrentItem with false
        // jumps without animation, so the scroll offset settles at once.
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.main_recommend_banner)).getChildAt(0);
        banner.setCurrentItem(1, false);
        AppHost.run(100);
        // Pager children are not kept in item order, so the child clicked is the one whose left
        // edge equals the pager's scroll offset, that is, the page currently shown.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        assertEquals("2", AppHost.await(GameDetailActivity.class, 3000).getIntent().getStringExtra("gid"));

        // Renames game 0 and the server at index 3 in the store. The pull to refresh must then
        // show the new names, which proves the data was fetched again; finally restores both
        // names.
        JsonObject server = AppHost.server().store.data("servers").getAsJsonArray().get(3).getAsJsonObject();
        AppHost.server().store.data("games").getAsJsonArray().get(0).getAsJsonObject().addProperty("name", "青云仙途新版");
        server.addProperty("name", "沙城9服");
        try {
            pull(main.findViewById(R.id.main_recommend_swipe));
            assertTrue(AppHost.until(() -> AppHost.texts(home).contains("青云仙途新版"), 5000));
            row(main.findViewById(R.id.clothesView), "沙城9服");
        } finally {
            AppHost.server().store.data("games").getAsJsonArray().get(0).getAsJsonObject().addProperty("name", "青云仙途");
            server.addProperty("name", "沙城8服");
        }

        click(main.findViewById(R.id.main_recommend_search), 300);
        assertNotNull(AppHost.await(SearchGameActivity.class, 3000));
        // Each pair holds an entry's button id and the activity that the entry must open.
        Object[][] entries = {{R.id.main_recommend_try_play, PlayHomeActivity.class}, {R.id.main_recommend_gift, GiftHomeActivity.class},
                {R.id.downloadImage, DownLoadManagerActivity.class}, {R.id.main_recommend_sign_task, SignHomeActivity.class},
                {R.id.main_recommend_share, ShareHomeActivity.class}, {R.id.main_recommend_star_light, VipHomeActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]), 300);
            // asSubclass makes sure each class is an Activity before AppHost.await uses it.
            assertNotNull("the route to " + entry[1], AppHost.await(((Class<?>) entry[1]).asSubclass(Activity.class), 3000));
        }

        GridView classify = main.findViewById(R.id.main_recommend_classify);
        // Grid item 5 switches to the classify tab. Its list must show 热血沙城 but not 青云仙途, so it is
        // filtered to that category.
        classify.performItemClick(classify.getChildAt(5), 5, 5);
        RecyclerView games = main.findViewById(R.id.classify_right);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.classify_right).isShown()
                && AppHost.texts(games).contains("热血沙城") && !AppHost.texts(games).contains("青云仙途"), 5000));
    }

    @Test
    public void classifyPagesCategoriesShowsShotsAndStartsH5Games() {
        AppHost.login();
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_classify).performClick();
        RecyclerView games = main.findViewById(R.id.classify_right);
        // The first page holds 10 games, and scrolling to the end must add a second page of 10,
        // for 20 in total.
        assertTrue(AppHost.until(() -> games.getAdapter().getItemCount() == 10, 5000));
        scrollToEnd(games);
        assertTrue(AppHost.until(() -> games.getAdapter().getItemCount() == 20, 5000));

        RecyclerView left = main.findViewById(R.id.classify_left);
        // Picking the 模拟经营 category replaces the list with its 5 games, and 热血沙城 is no longer
        // among them.
        click(row(left, "模拟经营").findViewById(R.id.classLeftItem), 1000);
        assertTrue(AppHost.until(() -> games.getAdapter().getItemCount() == 5, 5000));
        assertFalse(AppHost.texts(games).contains("热血沙城"));

        // The row's second picture opens the viewer at position 1, whose url is the one containing
        // g19_shot5.
        click(row(games, "小镇物语").findViewById(R.id.gameDetalisTwo), 300);
        LookGamePicActivity pics = AppHost.await(LookGamePicActivity.class, 3000);
        assertEquals(1, pics.getIntent().getIntExtra("position", -1));
        assertTrue(pics.getIntent().getStringArrayListExtra("img").get(1).contains("g19_shot5"));
        // Reference colours of shots 1 and 2 come from the server, so the viewer can be checked by
        // pixel and not by url.
        int shot = colour(pics.getIntent().getStringArrayListExtra("img").get(1)), next = colour(pics.getIntent().getStringArrayListExtra("img").get(2));
        assertTrue(AppHost.until(() -> colour(pics) == shot, 5000));
        // A leftward swipe at y 10 lies beside the picture; it must page to the next shot and not
        // close the viewer.
        swipe(pics.getWindow().getDecorView(), 250, 50, 10);
        assertFalse("a swipe beside the picture keeps the viewer open", pics.isFinishing());
        assertTrue("and shows the next shot", AppHost.until(() -> colour(pics) == next, 5000));
        pics.finish();

        click(row(games, "开心农场主").findViewById(R.id.main_classify_start), 300);
        WebActivity web = AppHost.await(WebActivity.class, 3000);
        AppHost.until(() -> shadowOf((android.webkit.WebView) web.findViewById(R.id.main_web_view)).getLastLoadedUrl() != null, 5000);
        // An H5 game loads its page from the server, at the base url followed by /files/h5/3.html.
        assertEquals(AppHost.server().baseUrl() + "/files/h5/3.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.main_web_view)).getLastLoadedUrl());
    }

    @Test
    public void webPageWithTokenCheckSendsALoggedOutUserToLogin() {
        // No login is done first, so the web page's token check finds no user.
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_classify).performClick();
        RecyclerView games = main.findViewById(R.id.classify_right);
        click(row(games, "开心农场主").findViewById(R.id.main_classify_start), 300);
        WebActivity web = AppHost.await(WebActivity.class, 3000);
        assertNotNull(AppHost.await(LoginActivity.class, 5000));
        assertTrue(web.isFinishing());
        // The closing web screen must not have loaded any url.
        assertEquals(null, shadowOf((android.webkit.WebView) web.findViewById(R.id.main_web_view)).getLastLoadedUrl());
    }

    @Test
    public void videoFeedLikesCommentsSharesAndOpensTheGame() {
        AppHost.login();
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_video).performClick();
        RecyclerView videos = ((VideoPlayRecyclerView) main.findViewById(R.id.main_video_recyclerView)).getRecyclerView();
        View item = row(videos, "青云仙途");
        JsonObject game = AppHost.server().store.data("games").getAsJsonArray().get(0).getAsJsonObject();
        TextView zan = item.findViewById(R.id.main_video_item_zan);
        // The like count is parsed from the text, so the test works with whatever count the server
        // starts with.
        int likes = Integer.parseInt(zan.getText().toString());
        click(zan, 0);
        assertTrue(AppHost.until(() -> "点赞成功".equals(AppHost.toast()), 5000));
        assertEquals(String.valueOf(likes + 1), zan.getText().toString());
        // The server's userlike field must rise together with the label.
        assertEquals(likes + 1, game.get("userlike").getAsInt());
        // A second click takes the like back and returns the label to the starting count.
        click(zan, 0);
        assertTrue(AppHost.until(() -> "取消点赞".equals(AppHost.toast()), 5000));
        assertEquals(String.valueOf(likes), zan.getText().toString());

        TextView msg = item.findViewById(R.id.main_video_item_msg);
        int comments = Integer.parseInt(msg.getText().toString());
        click(msg, 300);
        // The comment helper returns the empty-input prompt followed by the success toast, and the
        // count label rises by 1.
        assertEquals(Arrays.asList("请输入评论内容", "评论成功"), comment("好玩的仙侠"));
        assertEquals(String.valueOf(comments + 1), msg.getText().toString());

        installQq(main);
        click(item.findViewById(R.id.main_video_item_share), 0);
        // The share dialog may take a while to appear, so the wait is 10000 ms and checks for the
        // QQ button, not just for any dialog.
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq) != null, 10000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq), 300);
        assertEquals("分享成功", AppHost.toast());

        click(item.findViewById(R.id.main_video_item_game), 300);
        GameDetailActivity detail = AppHost.await(GameDetailActivity.class, 3000);
        // Game 0 of the store has gid 1, the game this video belongs to.
        assertEquals("1", detail.getIntent().getStringExtra("gid"));
    }

    @Test
    public void searchFindsGamesByNameAndRefusesAnEmptyName() {
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_classify).performClick();
        click(main.findViewById(R.id.main_classify_search), 300);
        SearchGameActivity search = AppHost.await(SearchGameActivity.class, 3000);
        // Searching with an empty field is refused with a toast.
        click(search.findViewById(R.id.main_game_chat_now_search), 300);
        assertEquals("请输入游戏名称", AppHost.toast());

        EditText name = search.findViewById(R.id.main_game_search);
        name.setText("3D");
        // The keyboard's search action starts the search, just as the button does.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.main_search_game_xRecyclerView);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 3, 5000));
        scrollToEnd(list);
        // The three results fit on one page, so scrolling to the end must not add more.
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(list, "机甲风暴3D"), 300);
        assertEquals("24", AppHost.await(GameDetailActivity.class, 3000).getIntent().getStringExtra("gid"));

        name.setText("没有这个游戏");
        click(search.findViewById(R.id.main_game_chat_now_search), 0);
        // A name that matches nothing shows the empty view.
        assertTrue(AppHost.until(() -> search.findViewById(R.id.main_search_game_empty).isShown(), 5000));
    }

    @Test
    public void noticesArePagedAndOpen() {
        AppHost.login();
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        click(main.findViewById(R.id.main_mine_notice), 300);
        NoticeActivity notices = AppHost.await(NoticeActivity.class, 3000);
        RecyclerView list = notices.findViewById(R.id.NoticeRecycler);
        // Notices come 10 per page, with 2 more on the next page, for 12 in total.
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 10, 5000));
        scrollToEnd(list);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 12, 5000));
        click(row(list, "盒子2.0版本上线公告").findViewById(R.id.noticeItem), 300);
        List<String> page = texts(AppHost.await(LookNoticeActivity.class, 3000));
        assertTrue(page.toString(), page.contains("盒子2.0版本上线公告"));
        // The opened notice shows both its title and its body text.
        assertTrue(page.toString(), page.stream().anyMatch(t -> t.contains("新增游戏分类")));
    }

    @Test
    public void updateDialogDownloadsTheNewVersion() {
        JsonObject version = AppHost.server().store.data("version").getAsJsonObject();
        // The version is set to 2.1.0 only while the app boots, when the update check is made;
        // finally restores 2.0.0 for the tests that follow.
        version.addProperty("number", "2.1.0");
        MainActivity main;
        try {
            main = AppHost.boot();
        } finally {
            version.addProperty("number", "2.0.0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.main_version_update), 0);
        // Pressing update closes the dialog before the download runs.
        assertFalse(dialog.isShowing());
        // Uses the external files directory when there is one, and the internal files directory
        // otherwise.
        File dir = main.getExternalFilesDir(null) != null ? main.getExternalFilesDir(null) : main.getFilesDir();
        File apk = new File(dir, main.getString(R.string.app_name) + ".apk");
        // The file must grow past 256 × 1024 = 262144 bytes, showing that real data was
        // downloaded.
        assertTrue(AppHost.until(() -> apk.length() > 256 * 1024, 5000));
    }
}
