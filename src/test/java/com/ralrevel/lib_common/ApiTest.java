package com.ralrevel.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.rx.ErrorCode;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicReference;

/** Requests through the app's Api client (MainApi over lib_common's Api) to the server stand-in. */
@RunWith(AppTestRunner.class)
public class ApiTest {

    /**
     * Filled by the success and error paths of verifyToken. JUnit builds a new instance for each
     * test, so both start out null every time.
     */
    private final AtomicReference<Object> data = new AtomicReference<>();
    private final AtomicReference<String> error = new AtomicReference<>();

    /**
     * Subscribes once to the token call. Success stores the payload and failure stores the error
     * message, then the call waits up to 5000 ms for either one. If neither arrives, both stay
     * null and the caller's assertions fail on null.
     */
    private void verifyToken() {
        new MainModel().doToken().subscribe(data::set, new RxServerError() {
            @Override
            public void onError(Throwable exception) {
                error.set(exception.getMessage());
            }
        });
        AppHost.until(() -> data.get() != null || error.get() != null, 5000);
    }

    @Test
    public void requestReturnsTheServersData() {
        String uid = AppHost.login().uid;
        AppHost.boot();
        verifyToken();
        assertTrue(String.valueOf(data.get()).contains(uid));
    }

    @Test
    public void tokenErrorIsShownAndClearsTheToken() {
        AppHost.boot();
        // With an unknown token, the test expects the message for code 123 and the stored token to
        // be cleared.
        AppConfig.setToken("gone");
        verifyToken();
        assertEquals(ErrorCode.getCodeMsg("123"), error.get());
        assertNull(AppConfig.getToken());
    }

    @Test
    public void otherErrorKeepsTheToken() {
        AppHost.login();
        AppHost.boot();
        String token = AppConfig.getToken();
        // The request key is shared and static, so changing it makes the server answer with code
        // 11. Unlike code 123, this error must leave the token as it was.
        com.ralrevel.lib_common.net.ApiService.KEY = "wrong";
        verifyToken();
        assertEquals(ErrorCode.getCodeMsg("11"), error.get());
        assertEquals(token, AppConfig.getToken());
    }
}
