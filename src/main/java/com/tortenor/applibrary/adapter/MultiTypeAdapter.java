/*
 * A ListView adapter that builds each row from an ItemHolder class chosen per position by the
 * ItemTypeProvider. When no convertView is given, getView creates the row through createView,
 * stores the holder as the view's tag, and binds the item. Holders passed through bindView stay in
 * activeHolders until recycle removes them, or until setResumed(false) after a resumed state sends
 * them onPaused and clears the set. getItemViewType numbers holder classes in the order they are
 * first seen.
 */
package com.tortenor.applibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortenor.applibrary.utils.log.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiTypeAdapter<T> extends BaseAdapter implements ViewRecycler {

    protected final Context context;
    private final LayoutInflater inflater;
    private final ItemTypeProvider typeProvider;
    /**
     * Maps each holder class to its view-type index, filled lazily by getItemViewType with values
     * from 0 up to the type count minus one.
     */
    private final Map<Class<?>, Integer> typeIndex;
    private Set<ItemLifecycle> activeHolders;
    private final List<T> items;
    private Object payload;
    private boolean resumed;

    public MultiTypeAdapter(Context context, List<T> items, ItemTypeProvider typeProvider) {
        this.context = context;
        this.items = items;
        this.typeProvider = typeProvider;
        this.inflater = LayoutInflater.from(context);
        // getViewTypeCount reads typeProvider, so typeProvider must be assigned before this sizing
        // call.
        this.typeIndex = new HashMap<>(getViewTypeCount());
        this.activeHolders = new HashSet<>();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return typeProvider.isItemEnabled(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }

    /**
     * With synYs false the row only gets its new position and is tracked; bindData is not called,
     * so the old content stays.
     */
    public View bindView(int position, View convertView, ViewGroup parent, boolean synYs) {
        if (null == convertView) {
            convertView = createView(position);
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        holder.setPosition(position);
        if (synYs) {
            try {
                holder.bindData(getItem(position));
            } catch (RuntimeException e) {
                LogUtil.e("TAdapter", "refresh viewholder error. " + e.getMessage());
            }
        }
        if (holder instanceof ItemLifecycle) {
            activeHolders.add(holder);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return typeProvider.getTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getViewTypeCount() == 1) {
            return 0;
        }

        Class<? extends ItemHolder> key = typeProvider.getViewClass(position);

        if (typeIndex.containsKey(key)) {
            return typeIndex.get(key);
        }

        // With a type count of 3, the first three distinct classes get 0, 1 and 2 in order; a
        // fourth distinct class falls through and shares index 0.
        int calMaxIndex = typeIndex.size();

        if (calMaxIndex < getViewTypeCount()) {
            typeIndex.put(key, calMaxIndex);
            return calMaxIndex;
        }

        return 0;
    }

    @Override
    public void recycle(View view) {
        if (null != view) {
            ItemHolder holder = (ItemHolder) view.getTag();
            if (null != holder) {
                holder.onRecycled();
                activeHolders.remove(holder);
            }
        }
    }

    public void setResumed(boolean resumed) {
        // Holders are paused only on a transition from resumed to not resumed; repeated false
        // calls or a false-to-true change notify no holder.
        boolean pause = this.resumed && !resumed;
        this.resumed = resumed;

        if (pause) {
            for (ItemLifecycle holder : activeHolders) {
                holder.onPaused();
            }
            activeHolders.clear();
        }
    }

    public boolean getResumed() {
        return resumed;
    }

    @SuppressWarnings("unchecked")
    public View createView(int position) {
        ItemHolder holder = null;
        try {
            // Holder classes need an accessible no-argument constructor for newInstance to
            // succeed.
            holder = (ItemHolder) typeProvider.getViewClass(position).newInstance();
            holder.setAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = holder.inflate(inflater);
        view.setTag(holder);
        holder.setContext(view.getContext());
        return view;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
