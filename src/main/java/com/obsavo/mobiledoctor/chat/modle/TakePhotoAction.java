package com.obsavo.mobiledoctor.chat.modle;

/**
 * Takes a photo; the picture comes back through the picker's result, which the image action
 * sends.
 */
public abstract class TakePhotoAction extends BaseAction {

    public TakePhotoAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }
}
