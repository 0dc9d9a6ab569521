/*
 * Base for one row of a MultiTypeAdapter list. The adapter creates a subclass by reflection, gives
 * it the adapter, and calls inflate, which loads getLayoutRes and runs initViews. Only after that
 * does it set the context; each bind then sets the position before bindData. The position and the
 * adapter's count drive isFirst and isLast.
 */
package com.tortenor.applibrary.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemHolder implements ItemLifecycle {

    protected Fragment fragment;
    protected Context context;
    protected MultiTypeAdapter adapter;
    protected int position;
    protected View rootView;

    protected void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    protected MultiTypeAdapter getAdapter() { return this.adapter;}

    protected void setPosition(int position) {
        this.position = position;
    }

    public View inflate(LayoutInflater inflater) {
        // A null parent means the layout's root gets no layout params from a container at
        // inflation time.
        rootView = inflater.inflate(getLayoutRes(), null);
        // context is still null here, because createView calls setContext only after inflate
        // returns.
        initViews();
        return rootView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract void bindData(Object data);

    public boolean isFirst() {
        return (position == 0);
    }

    public boolean isLast() {
        // With 5 items, only position 4 is last; with an empty adapter the target is -1, so no
        // position matches.
        return (position == (adapter.getCount() - 1));
    }

    @Override
    public void onRecycled() {
    }

    @Override
    public void onPaused() {
    }

    protected boolean isAdapterResumed() {
        return adapter.getResumed();
    }

    protected <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public void onReady() {

    }
}
