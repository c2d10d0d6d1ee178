/*
 * Turns any error reaching an RxJava error Consumer into a Throwable with a user-facing Chinese
 * message, then hands it to the subclass's onError. Server exceptions keep their code, and their
 * message is replaced by the ErrorCode text when the code is known. Common network, TLS and JSON
 * failures are replaced by new exceptions of the same or a plain Throwable type that carry a fixed
 * message. Anything else passes through unchanged, so subclasses only supply onError.
 */
package com.ralrevel.lib_common.rx;

import com.google.gson.JsonParseException;
import com.ralrevel.lib_base.rx.RxServerException;
import com.ralrevel.lib_base.rx.RxServerIOException;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class RxServerError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // The checks form an else-if chain, so only the first branch whose type matches runs.
        if (throwable instanceof RxServerException) {
            String code = ((RxServerException) throwable).getCode();
            String msg = throwable.getLocalizedMessage();

            // getCodeMsg is evaluated twice, once to test and once to read. When the code is
            // unknown, the original localized message is kept.
            if (ErrorCode.getCodeMsg(code) != null){
                msg = ErrorCode.getCodeMsg(code);
            }
            // A new exception is built instead of passing on the original, so its stack trace is
            // filled in here rather than at the point of failure.
            RxServerException apiException = new RxServerException(msg, code);
            onError(apiException);
        }
        else if (throwable instanceof RxServerIOException) {
            String code = ((RxServerIOException) throwable).getCode();
            String msg = throwable.getLocalizedMessage();

            if (ErrorCode.getCodeMsg(code) != null){
                msg = ErrorCode.getCodeMsg(code);
            }
            RxServerIOException apiException = new RxServerIOException(msg, code);
            onError(apiException);
        }

        /*HTTP错误*/
        else if (throwable instanceof HttpException) {
            // Retrofit's HttpException becomes a plain Throwable, so the HTTP status is not passed
            // on to onError.
            Throwable error = new Throwable("网络异常");
            onError(error);
        }
        /*连接错误*/
        else if (throwable instanceof ConnectException) {
            ConnectException error = new ConnectException("连接失败");
            onError(error);
        }
        /*连接超时*/
        else if (throwable instanceof SocketTimeoutException) {
            SocketTimeoutException error = new SocketTimeoutException("连接超时");
            onError(error);
        }
        /*连接超时*/
        else if (throwable instanceof TimeoutException) {
            TimeoutException error = new TimeoutException("连接超时");
            onError(error);
        }
        //证书验证错误
        else if (throwable instanceof SSLHandshakeException) {
            SSLHandshakeException error = new SSLHandshakeException("证书验证失败");
            onError(error);
        }
        else if (throwable instanceof JsonParseException) {
            String msg = "数据解析异常";
            // Only the cause of the parse failure is carried over, and its message is replaced.
            JsonParseException error = new JsonParseException(msg, throwable.getCause());
            onError(error);
        }
        else if (throwable instanceof UnknownServiceException) {
            // Unlike the other rebuilt exceptions, this branch keeps the original message text.
            UnknownServiceException error = new UnknownServiceException(throwable.getLocalizedMessage());
            onError(error);
        }
        else if (throwable instanceof UnknownHostException) {
            Throwable error = new Throwable("网络异常,找不到主机");
            onError(error);
        }

        /*未知错误*/
        else {
            // Unrecognized types are forwarded as they are, with their own message and stack
            // trace.
            onError(throwable);
        }
    }

    public abstract void onError(Throwable exception);
}
