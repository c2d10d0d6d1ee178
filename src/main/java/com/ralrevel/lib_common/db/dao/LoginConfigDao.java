package com.ralrevel.lib_common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrevel.lib_common.db.LoginConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_CONFIG", written as greenDAO 3.3.0's generator writes it.
 */
public class LoginConfigDao extends AbstractDao<LoginConfig, Long> {

    public static final String TABLENAME = "LOGIN_CONFIG";

    /**
     * Properties of entity LoginConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeaderImg = new Property(3, String.class, "headerImg", false, "HEADER_IMG");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property WeChat = new Property(7, String.class, "weChat", false, "WE_CHAT");
        public final static Property Qq = new Property(8, String.class, "qq", false, "QQ");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public final static Property VipLevel = new Property(13, int.class, "vipLevel", false, "VIP_LEVEL");
        public final static Property Exp = new Property(14, int.class, "exp", false, "EXP");
        public final static Property Coin = new Property(15, int.class, "coin", false, "COIN");
        public final static Property Integral = new Property(16, int.class, "integral", false, "INTEGRAL");
        public final static Property Count = new Property(17, int.class, "count", false, "COUNT");
        public final static Property IsFcm = new Property(18, boolean.class, "isFcm", false, "IS_FCM");
        public final static Property IsStarVip = new Property(19, boolean.class, "isStarVip", false, "IS_STAR_VIP");
        public final static Property StarVipEndDay = new Property(20, int.class, "starVipEndDay", false, "STAR_VIP_END_DAY");
        public final static Property IsPayPwd = new Property(21, boolean.class, "isPayPwd", false, "IS_PAY_PWD");
    }

    public LoginConfigDao(DaoConfig config) {
        super(config);
    }

    public LoginConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT ," + // 1: token
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"HEADER_IMG\" TEXT ," + // 3: headerImg
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"BIRTHDAY\" TEXT ," + // 6: birthday
                "\"WE_CHAT\" TEXT ," + // 7: weChat
                "\"QQ\" TEXT ," + // 8: qq
                "\"EMAIL\" TEXT ," + // 9: email
                "\"PHONE\" TEXT ," + // 10: phone
                "\"CITY\" TEXT ," + // 11: city
                "\"ADDRESS\" TEXT ," + // 12: address
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 13: vipLevel
                "\"EXP\" INTEGER NOT NULL ," + // 14: exp
                "\"COIN\" INTEGER NOT NULL ," + // 15: coin
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 16: integral
                "\"COUNT\" INTEGER NOT NULL ," + // 17: count
                "\"IS_FCM\" INTEGER NOT NULL ," + // 18: isFcm
                "\"IS_STAR_VIP\" INTEGER NOT NULL ," + // 19: isStarVip
                "\"STAR_VIP_END_DAY\" INTEGER NOT NULL ," + // 20: starVipEndDay
                "\"IS_PAY_PWD\" INTEGER NOT NULL );"); // 21: isPayPwd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginConfig entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String headerImg = entity.getHeaderImg();
        if (headerImg != null) {
            stmt.bindString(4, headerImg);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }

        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(8, weChat);
        }

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(9, qq);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
        stmt.bindLong(14, entity.getVipLevel());
        stmt.bindLong(15, entity.getExp());
        stmt.bindLong(16, entity.getCoin());
        stmt.bindLong(17, entity.getIntegral());
        stmt.bindLong(18, entity.getCount());
        stmt.bindLong(19, entity.getIsFcm() ? 1L : 0L);
        stmt.bindLong(20, entity.getIsStarVip() ? 1L : 0L);
        stmt.bindLong(21, entity.getStarVipEndDay());
        stmt.bindLong(22, entity.getIsPayPwd() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginConfig entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginConfig readEntity(Cursor cursor, int offset) {
        LoginConfig entity = new LoginConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginConfig entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeaderImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeChat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQq(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVipLevel(cursor.getInt(offset + 13));
        entity.setExp(cursor.getInt(offset + 14));
        entity.setCoin(cursor.getInt(offset + 15));
        entity.setIntegral(cursor.getInt(offset + 16));
        entity.setCount(cursor.getInt(offset + 17));
        entity.setIsFcm(cursor.getShort(offset + 18) != 0);
        entity.setIsStarVip(cursor.getShort(offset + 19) != 0);
        entity.setStarVipEndDay(cursor.getInt(offset + 20));
        entity.setIsPayPwd(cursor.getShort(offset + 21) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginConfig entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginConfig entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LoginConfig entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
