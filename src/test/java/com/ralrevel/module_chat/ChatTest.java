/*
 * Exercises the chat module end to end. A logged-in user opens the chat tab in MainActivity, while
 * a second account made by other acts as a peer. The peer works through plain HTTP calls to IMPage
 * methods and its own WebSocket. Helpers find views by their shown text, tap the nearest clickable
 * ancestor, confirm dialogs and send messages. Each helper then runs the main looper for a while
 * so the screen settles. The tests cover group chat with unread counts, group details and leaving,
 * search with friend requests and joining, and friendship from request to breaking off.
 */
package com.ralrevel.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.ui.activity.ChatSearchActivity;
import com.ralrevel.module_chat.ui.activity.QunchengyuanActivity;
import com.ralrevel.module_chat.ui.activity.QunliaoxiangqingActivity;
import com.ralrevel.module_main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@RunWith(AppTestRunner.class)
public class ChatTest {
    /**
     * One OkHttp client serves every peer request and every peer socket in all the tests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Logged in, from the launcher to the chat tab. */
    private static MainActivity chat() {
        // boot gives the launcher screen. The click switches to the chat tab, and the 1000 ms run
        // lets its lists load.
        MainActivity main = AppHost.boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_group_chat).performClick();
        AppHost.run(1000);
        return main;
    }

    /** Another account on the server stand-in, with its token, as if logged in on another phone. */
    private static Store.User other() {
        Store store = AppHost.server().store;
        // The store is shared with the server's threads, so the user is created and its token
        // issued under the store's lock.
        synchronized (store) {
            // The account name takes the last eight digits of System.nanoTime, so peers made one
            // after another differ. For example, 1234567890123 gives peer67890123.
            Store.User user = store.createUser("peer" + System.nanoTime() % 100000000, "123456");
            store.issueToken(user);
            return user;
        }
    }

    /** The other user's phone calling an IMPage method; the reply's text. */
    private static String call(Store.User user, String method, String... params) throws IOException {
        // Builds a GET to /api/action with the handler, the method, and the peer's uid and token.
        // params come as name and value pairs, so ("xy_id", "7") appends &xy_id=7. Only the values
        // are URL-encoded.
        StringBuilder url = new StringBuilder(AppHost.server().baseUrl() + "/api/action?_handle=IMPage&_method=" + method
                + "&uid=" + user.uid + "&token=" + user.token);
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // try-with-resources closes the response once its body has been read as text.
        try (Response response = HTTP.newCall(new Request.Builder().url(url.toString()).build()).execute()) {
            return response.body().string();
        }
    }

    /** The other user's chat socket at the address GetWebSocket gives. */
    private static WebSocket socket(Store.User user) throws IOException {
        String address = call(user, "GetWebSocket").replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
        // The listener handles no events, because the peer only sends on this socket.
        return HTTP.newWebSocket(new Request.Builder().url(address).build(), new WebSocketListener() {
        });
    }

    /**
     * Selects the chat tab at index and lets 500 ms of UI work run. The tests use 0 for messages,
     * 1 for the group square and 2 for friends.
     */
    private static void selectTab(Activity main, int index) {
        ((TabLayout) main.findViewById(com.ralrevel.module_main.R.id.main_group_chat_tab)).getTabAt(index).select();
        AppHost.run(500);
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /**
     * Polls for up to 5000 ms until the exact text is among the activity's shown texts. Returns
     * false on timeout.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.until(() -> texts(activity).contains(text), 5000);
    }

    /** Taps the view showing the text, or the nearest row around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs to the first ancestor that has a click listener, because list rows take the tap
        // rather than their labels.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.run(300);
    }

    private static View find(View root, String text) {
        // Skips hidden and gone subtrees, so only text a user could see is matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // EditText is excluded so typed input never counts as a label. The match is exact on the
        // whole text.
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Searches depth first and returns the first match in child order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown confirm dialog's message, after tapping its sure button. */
    private static String confirm() {
        // Takes the newest dialog shown anywhere, so this must be called right after the action
        // that opens the confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String msg = ((TextView) dialog.findViewById(R.id.chat_setting_msg)).getText().toString();
        dialog.findViewById(R.id.chat_setting_sure).performClick();
        AppHost.run(500);
        return msg;
    }

    private static void send(RecyclerViewChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_edit)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        // Waits until the sent text appears in the chat, which shows the send went through the
        // screen's own input.
        assertTrue(shows(chat, text));
    }

    @Test
    public void groupSquareChatOverTheSocketAndUnreadMessages() throws IOException {
        AppHost.login();
        Store.User peer = other();
        MainActivity main = chat();
        // A fresh user has no conversations, so the messages tab shows its empty text.
        assertTrue(shows(main, "暂时还没有数据哦~"));
        selectTab(main, 1);
        // Tab 1 lists the group square; tapping a group opens its chat.
        tap(main.findViewById(R.id.guangchang_listView), "三国策略群");
        RecyclerViewChatActivity chat = AppHost.await(RecyclerViewChatActivity.class, 1000);
        assertNotNull(chat);
        // Gives the chat time to load its history and connect before the test sends.
        AppHost.run(1000);
        send(chat, "大家好，我来了");
        WebSocket socket = socket(peer);
        // The peer posts to group id 3, the group just opened, as xy_type 1. The open chat must
        // receive the message through its own socket.
        socket.send("{\"xy_id\":\"3\",\"xy_type\":\"1\",\"xy_content\":\"欢迎新朋友\"}");
        assertTrue("the socket relays the group's messages", shows(chat, "欢迎新朋友"));
        AppHost.back(chat);

        selectTab(main, 0);
        ListView messages = main.findViewById(R.id.xiaoxi_listView);
        assertTrue(AppHost.until(() -> AppHost.texts(messages).contains("三国策略群"), 5000));
        // contains("1") checks that no row text equals 1, which is how an unread count would show.
        assertTrue("joined; the reply seen in the open chat is read", AppHost.texts(messages).contains("欢迎新朋友") && !AppHost.texts(messages).contains("1"));
        // This message arrives with the chat closed, so it should count as unread.
        socket.send("{\"xy_id\":\"3\",\"xy_type\":\"1\",\"xy_content\":\"今晚国战\"}");
        AppHost.run(500);
        // The messages list is polled while tab 2 is shown. That means the pushed message, not a
        // return to tab 0, must be what updates the list.
        selectTab(main, 2);
        assertTrue("event 16 reloads the messages, one unread", AppHost.until(() -> AppHost.texts(messages).containsAll(Arrays.asList("今晚国战", "1")), 5000));

        tap(messages, "三国策略群");
        chat = AppHost.await(RecyclerViewChatActivity.class, 1000);
        assertTrue(shows(chat, "今晚国战"));
        AppHost.back(chat);
        selectTab(main, 0);
        assertTrue("opening the conversation marks it read", AppHost.until(() -> !AppHost.texts(messages).contains("1"), 5000));
        // Code 1000 is the normal WebSocket closure.
        socket.close(1000, null);
    }

    @Test
    public void groupDetailsMembersFilterAndLeave() {
        // The new account's name is what the members list should show for this user.
        String me = AppHost.login().account;
        MainActivity main = chat();
        selectTab(main, 1);
        tap(main.findViewById(R.id.guangchang_listView), "新手交流群");
        RecyclerViewChatActivity chat = AppHost.await(RecyclerViewChatActivity.class, 1000);
        // The group's history loads from the server when the chat opens.
        assertTrue("history", shows(chat, "欢迎欢迎，有问题随时问"));
        chat.findViewById(R.id.chat_qun_detail).performClick();
        QunliaoxiangqingActivity details = AppHost.await(QunliaoxiangqingActivity.class, 1000);
        assertTrue(shows(details, "欢迎新人！有问题在群里提问，请文明聊天。"));
        assertTrue(texts(details).containsAll(Arrays.asList("新手交流群", "创建时间2024-04-01 10:00:00")));
        String count = ((TextView) details.findViewById(R.id.te_qunchengyuan)).getText().toString();
        // The member count reads 共N人, for example 共12人.
        assertTrue(count, count.matches("共\\d+人"));

        details.findViewById(R.id.chat_rl_people).performClick();
        QunchengyuanActivity members = AppHost.await(QunchengyuanActivity.class, 1000);
        assertTrue("the new member is listed", shows(members, me));
        assertTrue(texts(members).contains("小明"));
        ((EditText) members.findViewById(R.id.edit_qunchengyuan)).setText(me);
        AppHost.run(300);
        // Filtering by the user's own account must hide the other member 小明 while keeping the
        // user.
        assertFalse("the filter keeps matching names only", texts(members).contains("小明"));
        assertTrue(texts(members).contains(me));

        // Leave is tapped on the details screen, which is still alive under the members screen.
        details.findViewById(R.id.te_tuichuql).performClick();
        assertEquals("确定要退出群聊吗？", confirm());
        assertEquals("退出成功", AppHost.toast());
        chat.finish();
        selectTab(main, 0);
        // The 1000 ms run lets the messages list reload after the chat is closed.
        AppHost.run(1000);
        assertFalse("left, the group is no longer among the messages", AppHost.texts(main.findViewById(R.id.xiaoxi_listView)).contains("新手交流群"));
    }

    @Test
    public void searchAddsAFriendAndOpensGroups() throws IOException {
        AppHost.login();
        Store.User peer = other();
        MainActivity main = chat();
        main.findViewById(com.ralrevel.module_main.R.id.main_group_chat_search).performClick();
        ChatSearchActivity search = AppHost.await(ChatSearchActivity.class, 1000);
        // An empty search is refused with a toast.
        search.findViewById(R.id.chat_now_search).performClick();
        assertEquals("请输入搜索内容", AppHost.toast());

        ((EditText) search.findViewById(R.id.chat_search)).setText(peer.account);
        search.findViewById(R.id.chat_now_search).performClick();
        assertTrue(shows(search, "点击发送好友请求"));
        // Tapping the found account sends the friend request, and a titled dialog confirms it.
        tap(search.getWindow().getDecorView(), peer.account);
        AppHost.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已发送结交请求", ((TextView) dialog.findViewById(R.id.chat_setting_title)).getText().toString());
        dialog.findViewById(R.id.chat_setting_sure).performClick();
        // xy_state 0 in the peer's friend list marks a pending request.
        assertTrue("the asked side has the request", call(peer, "GetIMFriendList").contains("\"xy_state\":0"));

        ((EditText) search.findViewById(R.id.chat_search)).setText("仙侠");
        search.findViewById(R.id.chat_now_search).performClick();
        assertTrue(shows(search, "点击进入群聊"));
        assertFalse("new results replace the old", texts(search).contains(peer.account));
        tap(search.getWindow().getDecorView(), "仙侠修炼群");
        RecyclerViewChatActivity chat = AppHost.await(RecyclerViewChatActivity.class, 1000);
        // The chat is opened with the group's id as a string extra; 仙侠修炼群 has id 2.
        assertEquals("2", chat.getIntent().getStringExtra("id"));
        assertTrue("the joined group's name becomes the title", shows(chat, "仙侠修炼群"));
        chat.finish();
        search.finish();
        selectTab(main, 2);
        ListView friends = main.findViewById(R.id.haoyou_listView);
        // until returns false after 2000 ms if the peer never appears, and that false is the
        // expected result here.
        assertFalse("the asking side gets no 结交 row", AppHost.until(() -> AppHost.texts(friends).contains(peer.account), 2000));
    }

    @Test
    public void friendsBefriendChatAndBreakOff() throws IOException {
        Store.User me = AppHost.login();
        Store.User peer = other();
        // The peer asks first, so the user's friends list shows the request with a 结交 button.
        call(peer, "AddFriend", "xy_id", me.uid);
        MainActivity main = chat();
        selectTab(main, 2);
        ListView friends = main.findViewById(R.id.haoyou_listView);
        assertTrue(AppHost.until(() -> AppHost.texts(friends).containsAll(Arrays.asList(peer.account, "结交", "点击添加好友")), 5000));
        // Accepting through the confirm dialog turns the row into a friend with 绝交 and a
        // send-message hint.
        tap(friends, "结交");
        assertEquals("确定结交吗？", confirm());
        assertTrue(AppHost.until(() -> AppHost.texts(friends).containsAll(Arrays.asList("绝交", "点击发送消息")), 5000));

        WebSocket socket = socket(peer);
        tap(friends, peer.account);
        RecyclerViewChatActivity chat = AppHost.await(RecyclerViewChatActivity.class, 1000);
        AppHost.run(1000);
        send(chat, "你好，朋友");
        // xy_type 0 addresses a single user, here the logged-in one by uid.
        socket.send("{\"xy_id\":\"" + me.uid + "\",\"xy_type\":\"0\",\"xy_content\":\"你好呀\"}");
        assertTrue("the friend's message arrives", shows(chat, "你好呀"));
        // Reading page 1, size 10, of the conversation as the peer confirms the sent text reached
        // the server.
        assertTrue(call(peer, "GetIMContent", "xy_id", me.uid, "xy_type", "0", "page", "1", "size", "10").contains("你好，朋友"));
        chat.finish();
        socket.close(1000, null);

        // Breaking off also goes through the confirm dialog, which returns its message.
        tap(friends, "绝交");
        assertEquals("确定绝交吗？", confirm());
        assertTrue(AppHost.until(() -> !AppHost.texts(friends).contains(peer.account), 5000));
        assertFalse("broken off both ways", call(peer, "GetIMFriendList").contains(me.uid));
    }
}
