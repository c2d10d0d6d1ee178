/*
 * Stand-in for the QQ SDK's UiError (com.tencent.tauth, not served): the failure IUiListener.onError
 * receives. The app reads nothing from it.
 */
package com.tencent.tauth;

public class UiError {
}
