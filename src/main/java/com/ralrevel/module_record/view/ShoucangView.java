/*
 * Callbacks for two requests, a favourite change returning an untyped object and the ShoucangBean
 * list load, each paired with a failure method.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.ShoucangBean;

import java.util.List;

public interface ShoucangView extends BaseView {
    void isShoucangSuccess(Object object);//是否收藏成功
    void isShoucangFail(String message);

    void getShoucangSuccess(List<ShoucangBean> goodsFabuBean);//获取收藏返回
    void getShoucangFail(String message);
}
