package com.obsavo.mobiledoctor.chat.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows a message's text: emoji are the font's own characters, web links become tappable.
 */
public class EmojiRenderer {

    public static void render(Context context, TextView textView, String text, int align) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        textView.setText(spannable);
    }
}
