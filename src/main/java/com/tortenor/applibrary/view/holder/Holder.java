package com.tortenor.applibrary.view.holder;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One list row: createView builds the row once, bindData fills it for each position. The row
 * holders of the tree name these two under several names (initView; bind, setData, showData), so
 * each name leads to the next and a holder overrides the one it uses.
 */
public abstract class Holder<T> {

    public View createView(LayoutInflater inflater) {
        return initView(inflater);
    }

    public View initView(LayoutInflater inflater) {
        return null;
    }

    public void bindData(int position, T data) {
        bind(position, data);
    }

    public void bind(int position, T data) {
        setData(position, data);
    }

    public void setData(int position, T data) {
        showData(position, data);
    }

    public void showData(int position, T data) {
    }
}
