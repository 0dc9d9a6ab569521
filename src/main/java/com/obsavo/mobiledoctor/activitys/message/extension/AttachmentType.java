/*
 * Integer codes one to five for custom attachment types.
 */
package com.obsavo.mobiledoctor.activitys.message.extension;

public interface AttachmentType {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
    int TYPE_FIVE = 5;
}
