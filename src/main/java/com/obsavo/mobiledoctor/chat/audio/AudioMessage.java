/*
 * Describes a playable audio item by its file path, its duration and a test for whether two items
 * are the same.
 */
package com.obsavo.mobiledoctor.chat.audio;

/**
 * 音频消息接口，音频播放，传递实体
 */
public interface AudioMessage {

    boolean isSameMessage(AudioMessage message);

    long getDuration();

    String getPath();

}
