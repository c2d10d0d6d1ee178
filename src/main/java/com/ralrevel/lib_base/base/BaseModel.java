/*
 * Empty base type for models that BaseFragment instantiates and attaches to its presenter.
 */
package com.ralrevel.lib_base.base;

public class BaseModel {


    public BaseModel(){
    }


}
