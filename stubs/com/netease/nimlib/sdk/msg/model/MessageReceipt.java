/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Says that the peer has read messages of a session; the chat only refreshes on it. */
public class MessageReceipt implements Serializable {
}
