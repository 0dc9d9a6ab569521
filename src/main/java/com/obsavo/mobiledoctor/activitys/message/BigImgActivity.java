/*
 * Shows one image full screen. start() puts the image location into the "path" extra, and
 * business() parses it as a Uri into the photo view. Either the back button or a tap on the image
 * closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.view.custom.MyPhotoView;
import com.obsavo.mobiledoctor.R;

public class BigImgActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.bigImg) MyPhotoView bigImg;
    @BindView(R.id.btnBack) ImageView btnBack;

    /**
     * A null or empty path makes the screen close right after it opens.
     */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, BigImgActivity.class).putExtra("path", path));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_big_img;
    }

    @Override
    public void initView() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void business(Context mContext) {

        final String path = getIntent().getStringExtra("path");

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string. finish() only
        // schedules the close, so the image click listener below is still attached on that path.
        if(!TextUtils.isEmpty(path)){
            Uri uri = Uri.parse(path);
            bigImg.setImageURI(uri);
        }else{
            finish();
        }
        // A tap anywhere on the photo view closes the screen, the same as the back button.
        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack://返回
                finish();
                break;
        }
    }
}
