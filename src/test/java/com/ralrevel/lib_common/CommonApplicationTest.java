/*
 * Checks that the app under the test runner starts as CommonApplication with a database session
 * and ARouter ready. It also checks that LoginConfigUtil stores the AppConfig login fields as one
 * row, which reads back field by field.
 */
package com.ralrevel.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CommonApplicationTest {

    @Test
    public void applicationStartsWithDatabaseAndRouter() {
        assertTrue(AppHost.app() instanceof CommonApplication);
        // Reaching the DAO needs the session that the application set up while it was being
        // created.
        assertNotNull(CommonApplication.getInstance().getDaoSession().getLoginConfigDao());
        assertNotNull(ARouter.getInstance().build("/main/Activity"));
    }

    @Test
    public void savedLoginComesBackFieldByField() {
        AppConfig.setUid("10001");
        AppConfig.setToken("t0k3n");
        AppConfig.setNickName("小明");
        AppConfig.setSex(1);
        AppConfig.setAge(20);
        AppConfig.setEmail("a@b.cn");
        AppConfig.setPhone("13800000000");
        AppConfig.setVipLevel(3);
        AppConfig.setCoin(50);
        AppConfig.setIsPayPwd(true);
        // Saving twice checks that a repeated save of the same login leaves a single row rather
        // than a duplicate.
        LoginConfigUtil.saveDataDB();
        LoginConfigUtil.saveDataDB();

        List<LoginConfig> rows = LoginConfigUtil.queryAll();
        assertEquals(1, rows.size());
        LoginConfig row = rows.get(0);
        // The uid string set above comes back as the row's id, so the test compares its text form.
        assertEquals("10001", String.valueOf(row.getId()));
        assertEquals("t0k3n", row.getToken());
        assertEquals("小明", row.getNickName());
        assertEquals(1, row.getSex());
        assertEquals("a@b.cn", row.getEmail());
        assertEquals("13800000000", row.getPhone());
        assertEquals(3, row.getVipLevel());
        assertEquals(50, row.getCoin());
        assertTrue(row.getIsPayPwd());
    }
}
