/*
 * Builds a greenDAO session over one database that owns one DAO each for chat messages, download
 * records and login config. The constructor clones each shared DaoConfig, gives it an identity
 * scope of the requested type, and creates and registers the DAOs. Registration lets class-based
 * calls such as loadAll and deleteAll find the right DAO, and clear() empties all three identity
 * caches.
 */
package com.ralrevel.lib_common.db.dao;

import com.ralrevel.lib_common.db.ChatMessageBean;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.LoginConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig downLoadFileInfoDaoConfig;
    private final DaoConfig loginConfigDaoConfig;

    private final ChatMessageBeanDao chatMessageBeanDao;
    private final DownLoadFileInfoDao downLoadFileInfoDao;
    private final LoginConfigDao loginConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and cache instead of sharing the one in the
        // map. A missing entry makes get return null, and clone then throws.
        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        downLoadFileInfoDaoConfig = daoConfigMap.get(DownLoadFileInfoDao.class).clone();
        downLoadFileInfoDaoConfig.initIdentityScope(type);

        loginConfigDaoConfig = daoConfigMap.get(LoginConfigDao.class).clone();
        loginConfigDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs have identity scopes, so each one starts with its
        // cache already set up.
        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        downLoadFileInfoDao = new DownLoadFileInfoDao(downLoadFileInfoDaoConfig, this);
        loginConfigDao = new LoginConfigDao(loginConfigDaoConfig, this);

        // Without this mapping, the session's class-based methods such as loadAll(Class) would not
        // find a DAO.
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(DownLoadFileInfo.class, downLoadFileInfoDao);
        registerDao(LoginConfig.class, loginConfigDao);
    }
    
    /**
     * Clears only the cached entity instances, and the table contents stay as they are.
     */
    public void clear() {
        chatMessageBeanDaoConfig.clearIdentityScope();
        downLoadFileInfoDaoConfig.clearIdentityScope();
        loginConfigDaoConfig.clearIdentityScope();
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public DownLoadFileInfoDao getDownLoadFileInfoDao() {
        return downLoadFileInfoDao;
    }

    public LoginConfigDao getLoginConfigDao() {
        return loginConfigDao;
    }

}
