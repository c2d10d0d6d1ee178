/*
 * Stand-in for the Weibo SDK 4.x's WbConnectErrorMessage (com.sina.weibo.sdk:core, not served):
 * the failure WbAuthListener.onFailure receives. The app reads nothing from it.
 */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
