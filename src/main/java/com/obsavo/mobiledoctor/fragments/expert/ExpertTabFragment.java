/*
 * Base fragment for expert tabs that first shows a placeholder layout and swaps in its tab's own
 * layout the first time the tab becomes current. setTab must be called before onCurrent, because
 * the swap reads tab.layoutRes, and the loaded flag keeps the swap from running twice.
 */
package com.obsavo.mobiledoctor.fragments.expert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenor.applibrary.base.TabFragment;
import com.obsavo.mobiledoctor.R;

public abstract class ExpertTabFragment extends TabFragment {

    private ExpertTab tab;
    private boolean loaded = false;
    protected View layoutView;

    protected boolean isLoaded() {
        return loaded;
    }

    public ExpertTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expert_tab, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setTab(ExpertTab tab) {
        this.tab = tab;
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // If the view does not exist yet, loaded stays false and the next onCurrent tries again.
        if (!loaded && inflateTabLayout()) {
            loaded = true;
        }
    }

    // Replaces the placeholder content with the tab's own layout once the view exists.
    private boolean inflateTabLayout() {
        final ViewGroup vg = (ViewGroup) getView();
        if (vg != null) {
            vg.removeAllViewsInLayout();
            // With vg given as root, View.inflate attaches the tab layout to it and returns vg
            // itself.
            layoutView = View.inflate(vg.getContext(), tab.layoutRes, vg);
        }
        return vg != null;
    }
}
