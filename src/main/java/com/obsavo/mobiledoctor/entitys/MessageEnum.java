/*
 * Maps numeric message-type codes to constants, each with the tip text shown when that kind of
 * message is sent. Codes do not follow declaration order: NOTIFICATION is 5 while FILE and MEDIA
 * are 6 and 7, and app-specific types start at 300.
 */
package com.obsavo.mobiledoctor.entitys;

public enum MessageEnum {

	// 消息类型
	UNDEFINE(-1, "Unknown"), // 未定义
	TEXT(0, ""), // 文本
	IMAGE(1, "图片"), // 图片
	AUDIO(2, "语音"), // 语音消息
	VIDEO(3, "视频"), // 视频消息
	LOCATION(4, "位置"), // 位置消息
	FILE(6, "文件"), // 文件
	MEDIA(7, "音视频通话"),// 音视频通话
	NOTIFICATION(5, "通知消息"), // 通知消息
	TIP(10, "提醒消息"), // 提醒消息
	CUSTOM(100, "自定义消息"),

	// App业务自定义消息
	HELPER(300, "转诊助手"),
	SYSTEM(301, "系统通知"),
	/**
	 * 咨询订单
	 */
	ORDER(302, "咨询订单"),
	/**
	 * 评论
	 */
	COMMENT(303, "评论通知"),
	/**
	 * 公告
	 */
	NOTICE(304, "系统通知")

	;

	private final int value;// 类型code

	final String sendMessageTip;// 发送消息时的提示文字

	MessageEnum(int newValue, String tip) {
		value = newValue;
		this.sendMessageTip = tip;
	}

	public final int getValue() {
		return value;
	}

	public final String getSendMessageTip() {
		return sendMessageTip;
	}

	/**
	 * Reverses getValue with an explicit switch instead of ordinal; any unlisted code, including
	 * -1, yields UNDEFINE. For example, indexOf(302) gives ORDER and indexOf(8) gives UNDEFINE.
	 */
	public static MessageEnum indexOf(int index) {

		switch (index) {
			case 0:
				return TEXT;
			case 1:
				return IMAGE;
			case 2:
				return AUDIO;
			case 3:
				return VIDEO;
			case 4:
				return LOCATION;
			case 5:
				return NOTIFICATION;
			case 6:
				return FILE;
			case 7:
				return MEDIA;
			case 10:
				return TIP;
			case 100:
				return CUSTOM;

			case 300:
				return HELPER;
			case 301:
				return SYSTEM;
			case 302:
				return ORDER;
			case 303:
				return COMMENT;
			case 304:
				return NOTICE;
			default:
				return UNDEFINE;
		}
	}

}
