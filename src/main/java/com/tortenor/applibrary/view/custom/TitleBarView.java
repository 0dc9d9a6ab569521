/*
 * Gives typed access to the title-bar views of a Window, looking each one up by id on first
 * request and caching it in a field for later calls. The setters go through these getters, make
 * the view visible, then apply an image, text or click listener.
 */
package com.tortenor.applibrary.view.custom;

import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.app.AppContext;

public class TitleBarView {

    private ImageView iv_left_back;
    private LinearLayout ll_right_btn;
    private ImageButton ib_right_btn;
    private TextView tv_right_btn;
    private TextView tv_title;
    private ImageView iv_title;
    private LinearLayout title_status_bar;

    /**
     * When null, every getter returns its field unchanged, which stays null.
     */
    private Window window;

    public TitleBarView(Window window){
        this.window = window;
    }

    public ImageView getLeftBack() {
        // The lookup runs again on each call while the cached field is still null, such as when
        // the layout lacks this id.
        if (window != null && iv_left_back == null) {
            iv_left_back = (ImageView) window.findViewById(R.id.iv_left_back);
        }
        return iv_left_back;
    }

    public void setLeftBack(int resId) {
        // Passing a null listener removes any click listener set earlier.
        setLeftBack(resId, null);
    }

    public void setLeftBack(int resId, View.OnClickListener listener) {
        getLeftBack().setVisibility(View.VISIBLE);
        getLeftBack().setImageResource(resId);
        getLeftBack().setOnClickListener(listener);
    }

    public TextView getTitle() {
        if (tv_title == null && window != null) {
            tv_title = (TextView) window.findViewById(R.id.tv_title);
        }
        return tv_title;
    }

    public void setTitle(int resId) {
        // Resolves the string through the application context, not this window, then shows it
        // through the String overload.
        setTitle(AppContext.getContext().getResources().getString(resId));
    }

    public void setTitle(String title) {
        getTitle().setVisibility(View.VISIBLE);
        getTitle().setText(title);
    }

    public ImageView getImgTitle(){
        if (window != null && iv_title == null) {
            iv_title = (ImageView) window.findViewById(R.id.iv_title);
        }
        return iv_title;
    }

    public void setImgTitle(int resId){
        getImgTitle().setVisibility(View.VISIBLE);
        getImgTitle().setImageResource(resId);
    }

    public LinearLayout getTitleStatusBar() {
        if (window != null && title_status_bar == null) {
            title_status_bar = (LinearLayout) window.findViewById(R.id.title_status_bar);
        }
        return title_status_bar;
    }

}
