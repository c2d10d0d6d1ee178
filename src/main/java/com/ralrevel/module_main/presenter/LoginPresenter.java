/*
 * Drives sign-in and sign-up: it reads third-party login info, checks an account, logs in, fetches
 * a TokenBean for a type, loads the user and registers. Each method runs the matching MainModel
 * request, hands its Disposable to mRxManager and forwards the result or the error message to
 * LoginView. Only checkAccount looks past the message, passing on a server error code when the
 * throwable carries one. The presenter itself holds no login state between calls.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.rx.RxServerIOException;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.LoginView;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginView, MainModel> {

    public void getThirdLoginInfo() {
        mRxManager.add(mModel.getThirdLoginInfo().subscribe(new Consumer<ThirdLoginBean>() {
            @Override
            public void accept(ThirdLoginBean thirdLoginBean) throws Exception {
                mView.getThirdLoginInfoSuccess(thirdLoginBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getThirdLoginInfoFail(throwable.getMessage());
            }
        }));
    }

    public void checkAccount(String account) {
        mRxManager.add(mModel.checkAccount(account).subscribe(new Consumer<CheckAccountBean>() {
            @Override
            public void accept(CheckAccountBean result) throws Exception {
                mView.checkAccountSuccess(result);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // RxServerIOException carries a code next to the message, and any other throwable
                // gets a null code, so checkAccountFail must accept a null second argument. For
                // example, a server error yields its message and code, while a plain IOException
                // yields its message and null.
                if (throwable instanceof RxServerIOException) {
                    String code = ((RxServerIOException) throwable).getCode();
                    mView.checkAccountFail(throwable.getMessage(),code);
                }else {
                    mView.checkAccountFail(throwable.getMessage(), null);
                }
            }
        }));
    }

    /**
     * account, password and check are sent unchanged, and the emitted String is passed to
     * doLoginSuccess as it is.
     */
    public void doLogin(String account, String password, String check) {
        mRxManager.add(mModel.doLogin(account, password, check).subscribe(new Consumer<String>() {
            @Override
            public void accept(String token) throws Exception {
                mView.doLoginSuccess(token);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.doLoginFail(throwable.getMessage());
            }
        }));
    }

    /**
     * type is the only input, and the returned TokenBean is forwarded whole.
     */
    public void doToken(String type) {
        mRxManager.add(mModel.doToken(type).subscribe(new Consumer<TokenBean>() {
            @Override
            public void accept(TokenBean tokenBean) throws Exception {
                mView.doTokenSuccess(tokenBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.doTokenFail(throwable.getMessage());
            }
        }));
    }

    public void getUserInfo(){
        mRxManager.add(mModel.getUserInfo().subscribe(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean userBean) throws Exception {
                mView.getUserInfoSuccess(userBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getUserInfoFail(throwable.getMessage());
            }
        }));
    }

    /**
     * All seven fields are passed in order to the model with no checks here, so empty phone or
     * email values reach the request unchanged. The emitted String goes to doRegisterSuccess.
     */
    public void doRegister(String account, String password, String phone, String email, String verify,String pcode,String ecode) {
        mRxManager.add(mModel.doRegister(account, password, phone, email, verify,pcode,ecode)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String token) throws Exception {
                        mView.doRegisterSuccess(token);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.doRegisterFail(throwable.getMessage());
                    }
                }));
    }
}
