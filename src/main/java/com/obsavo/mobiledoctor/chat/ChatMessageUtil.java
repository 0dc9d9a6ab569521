/*
 * Turns stored rows and server history records into IMMessage objects of the SDK class a, and runs
 * local history lookups by building SQL text over the msghistory table and handing it to j.b. A
 * message is tied to an order through a remote extension holding {"OrderNumber": value}, and the
 * lookups match that extension as exact JSON text. When the order number is empty, they also
 * accept rows with no extension. The paging methods share one query shape: an inclusive time
 * bound, ordering by direction, a limit, and a final reversal chosen by fromMe.
 */
package com.obsavo.mobiledoctor.chat;

import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.activitys.message.extension.CustomAttachParser;
import com.obsavo.mobiledoctor.database.OrderLstMsgRow;
import com.obsavo.mobiledoctor.response.IMMessageHistoryBean;
import com.netease.nimlib.o.a;
import com.netease.nimlib.o.j;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageUtil {

	/**
	 * Rebuilds a message from a saved order row; an order number, when present, goes into the
	 * remote extension, and image or audio rows get an attachment parsed from the row's attach
	 * text.
	 */
	public static IMMessage createIMMessage(OrderLstMsgRow msgRow) {
		IMMessage message = new a();
		a msgImpl = (a) message;
		msgImpl.g = msgRow.getUuid();
		msgImpl.f = msgRow.getTime();
		msgImpl.c_3 = msgRow.getSessionId();
		msgImpl.d = SessionTypeEnum.typeOfValue(msgRow.getSessionType());
		msgImpl.setFromAccount(msgRow.getFromAccount());
		msgImpl.setDirect(MsgDirectionEnum.directionOfValue(msgRow.getDirect()));
		msgImpl.setStatus(MsgStatusEnum.statusOfValue(msgRow.getStatus()));
		
		msgImpl.setContent(msgRow.getContent());

		// Without an order number no remote extension is set, which is the case the IS NULL branch
		// of the history queries matches.
		if (msgRow.getOrderNumber() != null) {
			Map<String, Object> remoteExtension = new HashMap<>();
			remoteExtension.put("OrderNumber", msgRow.getOrderNumber());
			msgImpl.setRemoteExtension(remoteExtension);
		}

		FileAttachment attachment = null;
		// getMsgType() is unboxed, so a null type throws NullPointerException; rows of any type
		// other than image or audio end with a null attachment. The attach status reuses the row's
		// status number, read through AttachStatusEnum.
		if (msgRow.getMsgType().intValue() == MsgTypeEnum.image.getValue()) {
			attachment = new ImageAttachment(msgRow.getAttach());
			msgImpl.setAttachStatus(AttachStatusEnum.statusOfValue(msgRow.getStatus()));

		} else if (msgRow.getMsgType().intValue() == MsgTypeEnum.audio.getValue()) {
			attachment = new AudioAttachment(msgRow.getAttach());
			msgImpl.setAttachStatus(AttachStatusEnum.statusOfValue(msgRow.getStatus()));
		}
		msgImpl.setAttachment(attachment);
		return message;
	}

	/**
	 * Maps server history items to messages, returned in reverse of the items' order. Direction
	 * comes from comparing chatId with the recipient: with chatId "d1", an item sent to "d1"
	 * becomes Out and one sent elsewhere becomes In.
	 */
	public static List<IMMessage> convertHistory(IMMessageHistoryBean history, String chatId) {
		List<IMMessage> messageList = new ArrayList<>();
		for (IMMessageHistoryBean.ItemsBean item : history.getItems()) {
			IMMessage messageItem = new a();
			a msgImpl = (a) messageItem;

			msgImpl.g = item.getBodyModel().getMsgidClient();
			msgImpl.f = item.getBodyModel().getMsgTimestamp();

			// Only the exact text PERSON gives a P2P session; every other value gives None, and a
			// null type throws NullPointerException.
			if (item.getBodyModel().getConvType().equals("PERSON")) {
				msgImpl.d = SessionTypeEnum.P2P;
			}else{
				msgImpl.d = SessionTypeEnum.None;
			}

			if (chatId.equals(item.getBodyModel().getTo())) {
				msgImpl.setDirect(MsgDirectionEnum.Out);
			} else {
				msgImpl.setDirect(MsgDirectionEnum.In);
			}

			msgImpl.setFromAccount(item.getBodyModel().getFromAccount());
			// The session id is set to the sender's account in both directions.
			msgImpl.c_3 = item.getBodyModel().getFromAccount();

			msgImpl.setStatus(MsgStatusEnum.success);
			// Types other than TEXT, PICTURE, AUDIO and CUSTOM leave the type field unset and get
			// no attachment; picture and audio attachments are marked as already transferred.
			if (item.getBodyModel().getMsgType().equals("TEXT")) {
				msgImpl.e = MsgTypeEnum.text.getValue();
				msgImpl.setContent(item.getBodyModel().getBody());

			} else if (item.getBodyModel().getMsgType().equals("PICTURE")) {
				ImageAttachment attachment = new ImageAttachment(item.getBodyModel().getAttach());
				msgImpl.e = MsgTypeEnum.image.getValue();
				msgImpl.setAttachment(attachment);
				msgImpl.setAttachStatus(AttachStatusEnum.transferred);
			} else if (item.getBodyModel().getMsgType().equals("AUDIO")) {
				AudioAttachment attachment = new AudioAttachment(item.getBodyModel().getAttach());
				msgImpl.e = MsgTypeEnum.audio.getValue();
				msgImpl.setAttachment(attachment);
				msgImpl.setAttachStatus(AttachStatusEnum.transferred);
			}else if (item.getBodyModel().getMsgType().equals("CUSTOM")) {
				msgImpl.e = MsgTypeEnum.custom.getValue();
				CustomAttachParser parser = new CustomAttachParser();
				msgImpl.setAttachment(parser.parse(item.getBodyModel().getAttach()));
			}

			// The ext JSON is parsed into an untyped Map and becomes the remote extension, so the
			// order number travels with the message.
			if(item.getBodyModel().getExt()!=null){
				msgImpl.setRemoteExtension((Map<String, Object>) GsonHelper.fromJson(item.getBodyModel().getExt(),new com.google.gson.reflect.TypeToken<Map>(){}.getType()));
			}
			messageList.add(messageItem);
		}
		// Reverses the whole list: items [A, B, C] come back as [C, B, A].
		Collections.reverse(messageList);
		return messageList;
	}

	/**
	 * Matches remoteext as exact text against the Gson form of {"OrderNumber": sn}, for example
	 * {"OrderNumber":"A1"}; a stored extension with extra keys or a different key order does not
	 * match.
	 */
	public static List<IMMessage> queryByOrderNumber(String sessionId, String sn) {
		Map<String, String> ext = new HashMap<>();
		ext.put("OrderNumber", sn);

		List<IMMessage> messages = j.b("SELECT messageid,uuid,serverid,time,content,msgtype,sessiontype,fromid,id,direct,status,status2,attach,remoteext,localext,push,payload,config FROM msghistory where id = '" + escapeSql(sessionId) + "' AND remoteext =  '" + new Gson().toJson(ext) + "' ");
		return messages;
	}

	/**
	 * Worked case: QUERY_OLD, time 5000, limit 20 and fromMe true select up to 20 rows with time
	 * <= 5000, newest first, and then reverse them so they read oldest to newest.
	 */
	public static List<IMMessage> queryHistoryMessages(String sessionId, String newOrderNumber, SessionTypeEnum sessionType, QueryDirectionEnum direction, long time, int limit, boolean fromMe){
		Map<String, String> remoteextMap = new HashMap<>();
		remoteextMap.put("OrderNumber", newOrderNumber);
		String remoteextStr = new Gson().toJson(remoteextMap);

		StringBuilder sb = new StringBuilder();

		sb.append("SELECT messageid,uuid,serverid,time,content,msgtype,sessiontype,fromid,id,direct,status,status2,attach,remoteext,localext,push,payload,config FROM msghistory where id= '").append(escapeSql(sessionId)).append("' and sessiontype= '").append(sessionType.getValue()).append("' and (remoteext= '").append(remoteextStr).append("'");
		// a message sent without an order is stored with no remote extension
		sb.append(TextUtils.isEmpty(newOrderNumber) ? " or remoteext IS NULL)" : ")");

		// For QUERY_OLD a time of zero or less drops the time bound and returns the newest limit
		// rows; QUERY_NEW always applies its bound. Both bounds are inclusive.
		boolean query_new = QueryDirectionEnum.QUERY_NEW == direction;
		if (query_new) {
			sb.append(" and time>= ").append(time);
		} else if(time > 0) {
			sb.append(" and time<= ").append(time);
		}

		// The SQL order follows direction; the returned list is ascending when fromMe is true.
		sb.append(" ORDER BY time ").append(query_new ? "ASC" : "DESC");
		sb.append(" limit ").append(limit);

		List<IMMessage> messages = j.b(sb.toString());
		if (query_new != fromMe) {
			Collections.reverse(messages);
		}
		return messages;
	}


	/**
	 * 本地查询聊天记录
	 */
	public static void loadMoreMessages(IMMessage anchor, String newOrderNumber, QueryDirectionEnum direction, int limit, boolean fromMe, ResultCallback callback) {
		// Any exception, including a failed cast of the anchor, is reported as a null result
		// instead of being thrown.
		try{
			a anchorNew = (a) anchor;

			Map<String, String> ext = new HashMap<>();
			ext.put("OrderNumber", newOrderNumber);
			String remoteextStr = new Gson().toJson(ext);

			StringBuilder sb = new StringBuilder();
			// The bound is inclusive, so the anchor itself and other messages with the same time
			// appear in the first result and must be skipped below.
			long timeToLoad = anchor.getTime();
			sb.append("SELECT messageid,uuid,serverid,time,content,msgtype,sessiontype,fromid,id,direct,status,status2,attach,remoteext,localext,push,payload,config FROM msghistory where id= '").append(escapeSql(anchor.getSessionId())).append("' and sessiontype= '").append(anchor.getSessionType().getValue()).append("' and (remoteext= '").append(remoteextStr).append("'");
			sb.append(TextUtils.isEmpty(newOrderNumber) ? " or remoteext IS NULL)" : ")");

			boolean query_new = QueryDirectionEnum.QUERY_NEW == direction;
			if (query_new) {
				sb.append(" and time >= ").append(timeToLoad);
			} else if (timeToLoad > 0) {
				sb.append(" and time <=").append(timeToLoad);
			}
			sb.append(" ORDER BY time ").append(query_new ? "ASC" : "DESC");
			sb.append(" limit ").append(limit);

			List<IMMessage> messages = j.b(sb.toString());

			// offset counts rows up to and including the one whose b_3 equals the anchor's, and
			// equals the list size if none matches. Example: [X, anchor, Y] gives offset 2, and
			// the first two rows are removed, leaving [Y].
			if (timeToLoad > 0) {
				// delete the anchor
				long offset = 0;
				for (IMMessage m : messages) {
					offset++;
					if (((a) m).b_3 == anchorNew.b_3) {
						break;
					}
				}

				for (int i = 0; i <= offset - 1; ++i) {
					messages.remove(0);
				}

				// query again, skipping past the anchor's position
				if(offset > 1){
					// The last space comes just before the limit number, so the statement is cut
					// back and rebuilt as, say, " limit 20 offset 2", fetching a full page that
					// skips those rows and replaces the trimmed list. With offset 1 the anchor was
					// the first row, and the trimmed list is kept.
					sb.delete(sb.lastIndexOf(" ") + 1, sb.length());
					sb.append(limit);
					sb.append(" offset ").append(offset);
					messages = j.b(sb.toString());
				}
			}


			// Same ordering rule as queryHistoryMessages: the list is reversed when the SQL
			// direction and fromMe disagree.
			if (query_new != fromMe) {
				Collections.reverse(messages);
			}

			// ResultCallback is used raw here, so receivers must cast the result to a list of
			// messages themselves.
			callback.onResult(messages);

		}catch (Exception e){
			callback.onResult(null);
		}
	}

	public static List<IMMessage> queryByUuid(String uuid){
		List<IMMessage> messages = null;
		try{
			// Any exception is swallowed, and the null set above becomes the return value.
			messages = j.b("SELECT messageid,uuid,serverid,time,content,msgtype,sessiontype,fromid,id,direct,status,status2,attach,remoteext,localext,push,payload,config FROM msghistory where uuid = '" + escapeSql(uuid) + "' ");
		}catch (Exception e){

		}
		return messages;
	}


	public static int getUnreadCount() {
		// Reads the SDK's total unread count from MsgService rather than from the msghistory
		// queries above.
		return NIMClient.getService(MsgService.class).getTotalUnreadCount();
	}

	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// For example O'Neil becomes O''Neil; null stays null, which the concatenation then writes
		// as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
