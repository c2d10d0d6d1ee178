/*
 * Callbacks through which a view receives a loaded RankBean or a failure message.
 */
package com.ralrevel.module_ranking.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_ranking.bean.RankBean;

public interface RankView extends BaseView {
    void getRankListSuccess(RankBean rankBean);

    void getRankListFail(String msg);

}
