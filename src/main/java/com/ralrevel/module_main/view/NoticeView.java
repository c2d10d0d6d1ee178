/*
 * Declares one success and failure pair for loading notices.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.NoticeBean;

import java.util.List;

/**
 * @Desc 获取公告
 */
public interface NoticeView extends BaseView {
    /**
     * On success the notices arrive as a List of NoticeBean, and on failure only a message string
     * is passed.
     */
    void NoticeSucess(List<NoticeBean> noticeBeanList);
    void NoticeFailed(String message);
}
