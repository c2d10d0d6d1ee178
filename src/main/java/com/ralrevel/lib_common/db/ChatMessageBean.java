/*
 * A greenDAO entity for one row of CHAT_MESSAGE_BEAN: an auto-incremented key and the message
 * text.
 */
package com.ralrevel.lib_common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored chat message.
 */
@Entity
public class ChatMessageBean {

    /**
     * Null until the row is inserted; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
