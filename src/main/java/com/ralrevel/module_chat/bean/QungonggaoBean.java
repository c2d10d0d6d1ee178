package com.ralrevel.module_chat.bean;

/**
 * One group notice (NoticePage/GetNotices). Only the type of ChatModel.getGonggao, which nothing
 * calls, so no field is read.
 */
public class QungonggaoBean {
}
