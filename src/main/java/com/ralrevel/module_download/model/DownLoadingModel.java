/*
 * Declares no members; it only fills the model slot in DownLoadingPresenter's base class.
 */
package com.ralrevel.module_download.model;

import com.ralrevel.lib_base.base.BaseModel;

public class DownLoadingModel extends BaseModel {
}
