package com.tortenor.applibrary.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenor.applibrary.base.BaseCommAdapter;
import com.tortenor.applibrary.view.holder.Holder;
import com.tortenor.applibrary.view.holder.HolderCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The list adapter of the tree (HolderAdapter, ListViewDataAdapter and HolderListAdapter are names
 * of it): each row gets a holder from the creator, or made from the holder class, which builds the
 * row view once and binds the item of each position to it.
 */
public class CommonAdapter<T> extends BaseCommAdapter<T> {

    private HolderCreator<T> creator;

    public CommonAdapter() {
    }

    public CommonAdapter(HolderCreator<T> creator) {
        this.creator = creator;
    }

    /**
     * A holder class declared inside another class (not static) is made with enclosing as its
     * outer instance; any other with its no-argument constructor.
     */
    public void setHolderClass(final Object enclosing, final Class<?> holderClass) {
        creator = new HolderCreator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public Holder<T> createHolder() {
                try {
                    Class<?> outer = holderClass.getEnclosingClass();
                    boolean inner = outer != null && !Modifier.isStatic(holderClass.getModifiers());
                    Constructor<?> constructor = inner ? holderClass.getDeclaredConstructor(outer)
                            : holderClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (Holder<T>) (inner ? constructor.newInstance(enclosing) : constructor.newInstance());
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + holderClass, e);
                }
            }
        };
    }

    public void setViewHolderClass(Object enclosing, Class<?> holderClass) {
        setHolderClass(enclosing, holderClass);
    }

    public void setHolder(Object enclosing, Class<?> holderClass) {
        setHolderClass(enclosing, holderClass);
    }

    public void bindHolder(Object enclosing, Class<?> holderClass) {
        setHolderClass(enclosing, holderClass);
    }

    public void init(Object enclosing, Class<?> holderClass) {
        setHolderClass(enclosing, holderClass);
    }

    public void setup(Object enclosing, Class<?> holderClass) {
        setHolderClass(enclosing, holderClass);
    }

    public List<T> getList() {
        return getDataList();
    }

    public List<T> getData() {
        return getDataList();
    }

    public List<T> getItems() {
        return getDataList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder<T> holder;
        if (convertView == null) {
            holder = creator.createHolder();
            convertView = holder.createView(LayoutInflater.from(parent.getContext()));
            convertView.setTag(holder);
        } else {
            holder = (Holder<T>) convertView.getTag();
        }
        holder.bindData(position, getItem(position));
        return convertView;
    }
}
