package com.ralrevel.module_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.google.android.material.tabs.TabLayout;
import com.game.box.AppTestRunner;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.utils.DownLoadUtils;
import com.ralrevel.module_main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Semaphore;

@RunWith(AppTestRunner.class)
public class DownLoadManagerTest {

    /**
     * The empty-state text the manager's lists show when they have no rows.
     */
    private static final String EMPTY = "暂时还没有数据哦~";
    private MainActivity home;

    @Before
    public void boot() throws Exception {
        // a new process: the download manager takes up the user logged in now, FileProvider its new folders
        DownLoadUtils.newInstance = null;
        // sCache is a private static map, so it is reached by reflection and cleared in place.
        // Setting newInstance to null makes the next newInstance call build a fresh manager.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppHost.login();
        home = AppHost.boot();
    }

    @Test
    public void downloadShowsProgressPausesResumesAndMovesToDownloaded() throws Exception {
        // The first download goes through Gate, so the test decides how many reply bytes arrive.
        Gate gate = new Gate();
        DownLoadUtils.newInstance(home).startDownload(gate.url("/files/apk/g1.apk"), "1", "游戏一.apk", "", "com.gamebox.game1");
        // 100000 bytes are enough for the download to start and record a size, while the rest
        // stays held back.
        gate.allowed.release(100_000);
        assertTrue(AppHost.until(() -> row("1") != null && row("1").getIsDownloading() && row("1").getDownloadSize() > 0, 30000));
        DownLoadManagerActivity manager = open();
        // The first four texts are the title and the three tab labels, in order.
        assertEquals(Arrays.asList("下载管理", "已下载", "正在下载", "安装包管理"), AppHost.texts(manager.getWindow().getDecorView()).subList(0, 4));
        // Tab 1 is the downloading list, and the startUp view of its first row is the progress
        // bar.
        RecyclerView list = page(manager, 1, R.id.downloadingRecycler, true);
        View bar = list.getChildAt(0).findViewById(R.id.startUp);
        // drawn captures the bar's text, for example 下载中 12%.
        String before = drawn(bar);
        assertTrue(before, before.startsWith("下载中 "));
        gate.allowed.release(60_000);
        // 60000 more bytes must change the drawn text.
        assertTrue(AppHost.until(() -> !drawn(bar).equals(before), 30000));

        // The tap pauses the download. 20000 more bytes keep the transfer moving while the test
        // waits for the pause toast.
        bar.performClick();
        gate.allowed.release(20_000);
        assertTrue(AppHost.until(() -> "停止下载".equals(AppHost.toast()), 30000));
        assertEquals("已暂停", drawn(bar));
        assertFalse(row("1").getIsDownloading());
        // The paused row keeps a partial size, strictly between 0 and the file size.
        long kept = row("1").getDownloadSize();
        assertTrue(kept > 0 && kept < row("1").getFileSize());

        bar.performClick();
        // 1 << 30 permits, which is 1073741824 bytes, let the rest of the file through
        // unthrottled.
        gate.allowed.release(1 << 30);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 0, 30000));
        // The finished file on disk must have exactly the recorded size.
        assertEquals(row("1").getFileSize(), new File(row("1").getFilePath()).length());
        RecyclerView done = page(manager, 0, R.id.downloadedRecycler, true);
        // The downloaded tab shows the name with an 安装 button while the package is not installed.
        assertEquals(Arrays.asList("游戏一.apk", "安装"), AppHost.texts(done.getChildAt(0)));
    }

    @Test
    public void downloadedInstallsOrStartsTheGame() {
        download("2", "com.gamebox.game2");
        DownLoadManagerActivity manager = open();
        RecyclerView list = page(manager, 0, R.id.downloadedRecycler, true);
        // The shadow package manager reports that the app may request package installs before the
        // tap.
        shadowOf(manager.getPackageManager()).setCanRequestPackageInstalls(true);
        list.getChildAt(0).findViewById(R.id.startUp).performClick();
        assertInstaller(row("2"));

        // Fakes an installed game with a MAIN/LAUNCHER activity in the shadow package manager.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.gamebox.game2";
        shadowOf(manager.getPackageManager()).installPackage(game);
        ComponentName launcher = new ComponentName(game.packageName, game.packageName + ".Main");
        shadowOf(manager.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(manager.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Switching to tab 1 and back to tab 0 makes the downloaded page load again and see the
        // installed package.
        page(manager, 1, R.id.downloadingRecycler, false);
        RecyclerView shown = page(manager, 0, R.id.downloadedRecycler, true);
        // The button text changes from 安装 to 启动 once the package is installed.
        assertTrue(AppHost.until(() -> AppHost.texts(shown.getChildAt(0)).contains("启动"), 30000));
        View startUp = shown.getChildAt(0).findViewById(R.id.startUp);
        startUp.performClick();
        Intent started = lastStarted();
        assertEquals(launcher, started.getComponent());
        // The launch intent must carry FLAG_ACTIVITY_NEW_TASK, which is checked by bitmask.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void installManagerInstallsAndDeletesThePackage() {
        download("3", "com.gamebox.game3");
        // The row is read before the delete, because afterwards it is gone.
        DownLoadFileInfo info = row("3");
        RecyclerView list = page(open(), 2, R.id.installRecyclerView, true);
        // Install manager rows show the file name with install and uninstall buttons. The name
        // comes from download, here 游戏3.apk.
        assertEquals(Arrays.asList("游戏3.apk", "安装", "卸载"), AppHost.texts(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.install).performClick();
        assertInstaller(info);
        // Waits up to 5000 ms for the latest dialog to close after the installer request.
        assertTrue("the loading dialog stays over the list", AppHost.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));

        list.getChildAt(0).findViewById(R.id.uninstall).performClick();
        // Once deleted, the list's parent shows the empty text, and both the row and the file are
        // removed.
        assertTrue(AppHost.until(() -> AppHost.texts((View) list.getParent()).contains(EMPTY), 30000));
        assertNull(row("3"));
        assertFalse(new File(info.getFilePath()).exists());
    }

    @Test
    public void recordWhoseFileIsGoneIsDropped() {
        download("4", "com.gamebox.game4");
        // Deleting the file leaves a row that points at nothing. Opening the downloaded tab must
        // drop that row and show the empty state.
        assertTrue(new File(row("4").getFilePath()).delete());
        page(open(), 0, R.id.downloadedRecycler, false);
        assertNull(row("4"));
    }

    @Test
    public void deleteThatFailsToasts() {
        download("5", "com.gamebox.game5");
        File file = new File(row("5").getFilePath());
        assertTrue(file.delete() && new File(file, "in-use").mkdirs());   // a folder in its place can't be deleted
        RecyclerView list = page(open(), 2, R.id.installRecyclerView, true);
        // Uninstall on a path the app cannot delete must toast 卸载失败 and keep the row.
        list.getChildAt(0).findViewById(R.id.uninstall).performClick();
        assertTrue(AppHost.until(() -> "卸载失败".equals(AppHost.toast()), 30000));
        assertNotNull(row("5"));
    }

    @Test
    public void anotherAccountsDownloadIsKeptUnderThatAccount() {
        download("6", "com.gamebox.game6");
        // The second login changes the current uid, so the download check for game 7 reads the new
        // account's rows.
        AppHost.login();
        download("7", "com.gamebox.game7");
    }

    /** A real download of game id's package from the server stand-in, run to its end. */
    private void download(String id, String apkPackage) {
        // Uses the server's base URL directly, without Gate, so the file arrives unthrottled. For
        // example, id 3 fetches /files/apk/g3.apk and saves it as 游戏3.apk.
        DownLoadUtils.newInstance(home).startDownload(AppHost.server().baseUrl() + "/files/apk/g" + id + ".apk", id, "游戏" + id + ".apk", "", apkPackage);
        // Done means a row with a known size whose file exists, waiting up to 30000 ms.
        assertTrue(AppHost.until(() -> row(id) != null && row(id).getFileSize() > 0 && new File(row(id).getFilePath()).exists(), 30000));
        AppHost.run(300);
    }

    /** The download manager, opened by Home's download button. */
    private DownLoadManagerActivity open() {
        home.findViewById(R.id.downloadImage).performClick();
        DownLoadManagerActivity manager = AppHost.await(DownLoadManagerActivity.class, 5000);
        AppHost.run(500);
        return manager;
    }

    /** Taps tab i of the manager and returns the list of its page once it shows rows, or the empty state when rows is false. */
    private static RecyclerView page(DownLoadManagerActivity manager, int i, int listId, boolean rows) {
        ((TabLayout) manager.findViewById(R.id.downloadTab)).getTabAt(i).view.performClick();
        RecyclerView list = manager.findViewById(listId);
        // When rows is true, this waits for a rendered child. When rows is false, it waits for the
        // empty text in the list's parent.
        assertTrue(AppHost.until(() -> rows ? list.getChildCount() > 0 : AppHost.texts((View) list.getParent()).contains(EMPTY), 30000));
        return list;
    }

    private static DownLoadFileInfo row(String taskId) {
        // Rows are keyed by the current uid and the task id, so the same task id under another
        // login is a different row. Returns null when the row is absent.
        return DownloadFileUtil.query(AppConfig.getUid(), taskId);
    }

    /** The app asked last for the system installer on the row's file. */
    private static void assertInstaller(DownLoadFileInfo info) {
        Intent install = lastStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Compares only the file name with the last segment of the intent's URI.
        assertEquals(new File(info.getFilePath()).getName(), install.getData().getLastPathSegment());
    }

    private static Intent lastStarted() {
        Intent last = null;
        // Drains the shadow's queue of started activities and keeps the last one. Returns null
        // when none were started.
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /** The text a progress bar draws: "下载中 N%", "已暂停" or "下载完成". */
    private static String drawn(View bar) {
        // A one-slot array lets the anonymous Canvas hand back the captured text.
        String[] text = {null};
        // The bitmap is at least 1x1, because a bitmap cannot have a zero size before layout. Only
        // the last drawText call is kept.
        bar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                text[0] = drawn;
            }
        });
        return text[0];
    }

    /** A relay to the server stand-in that passes on only as many reply bytes as the test allows, to hold a download half way. */
    private static final class Gate {
        /**
         * Starts with no permits, so no reply byte reaches the app until the test releases some.
         */
        final Semaphore allowed = new Semaphore(0);
        /**
         * Port 0 picks a free loopback port, with a backlog of 8.
         */
        final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());

        Gate() throws Exception {
            daemon(() -> {
                while (true) {
                    Socket app = socket.accept(), server = new Socket("127.0.0.1", AppHost.server().port());
                    daemon(() -> pipe(app.getInputStream(), server.getOutputStream(), null, app, server));
                    daemon(() -> pipe(server.getInputStream(), app.getOutputStream(), allowed, app, server));
                }
            });
        }

        String url(String path) {
            return "http://127.0.0.1:" + socket.getLocalPort() + path;
        }

        private static void pipe(InputStream in, OutputStream out, Semaphore gate, Socket a, Socket b) throws Exception {
            byte[] buffer = new byte[1024];
            try {
                // Reads up to 1024 bytes and takes one permit per byte before writing, so a full
                // buffer needs 1024 permits. read returns -1 at end of stream, which ends the
                // loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (gate != null) {
                        gate.acquire(n);
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closing both sockets also ends the opposite pipe, because its blocked read or
                // write then fails.
                a.close();
                b.close();
            }
        }

        private interface Io {
            void run() throws Exception;
        }

        private static void daemon(Io io) {
            // Exceptions end the thread quietly, since closing the sockets is how the pipes stop.
            Thread thread = new Thread(() -> {
                try {
                    io.run();
                } catch (Exception ignored) {
                    // the socket closed
                }
            });
            // Daemon threads do not keep the JVM running after the tests finish.
            thread.setDaemon(true);
            thread.start();
        }
    }
}
