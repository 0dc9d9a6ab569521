/*
 * Builds one equal-width button per action inside the panel's layout and shows or hides that
 * layout when the more button is tapped. setActions hands each action the shared ChatContext,
 * which the action later reads when clicked or when a screen result comes back. onActivityResult
 * passes every result to all current actions, so each action has to tell its own results apart.
 * The layout's visibility is the panel's only state: isShowing reads it, and toggle and collapse
 * set it.
 */
package com.obsavo.mobiledoctor.chat.modle;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;

import java.util.List;

/**
 * The row of actions (picture, photo, phone ...) that the input bar's more button opens.
 */
public class ActionPanel {
    private final ChatContext chatContext;
    private final LinearLayout actionsLayout;
    /**
     * Kept for onActivityResult, which forwards results to these actions.
     */
    private List<BaseAction> actions;

    public ActionPanel(ChatContext chatContext, View rootView, List<BaseAction> actions) {
        this.chatContext = chatContext;
        this.actionsLayout = (LinearLayout) rootView.findViewById(R.id.actionsLayout);
        rootView.findViewById(R.id.buttonMoreFunction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        setActions(actions);
    }

    public void setActions(List<BaseAction> actions) {
        this.actions = actions;
        // Old buttons are removed first, so a second call replaces the row instead of appending to
        // it.
        actionsLayout.removeAllViews();
        for (final BaseAction action : actions) {
            // Actions get their context here rather than in their constructor, so getHostActivity
            // and onActivityResult only work once the action sits in a panel.
            action.chatContext = chatContext;
            TextView button = new TextView(actionsLayout.getContext());
            button.setText(action.titleId);
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.iconResId, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            // Width 0 with weight 1 gives every button an equal share of the row; for example,
            // four actions take a quarter each.
            actionsLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void toggle() {
        // collapse reports whether the panel was showing. If it was, it is now hidden and nothing
        // more happens; otherwise the panel is shown.
        if (!collapse(true)) {
            actionsLayout.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return actionsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the panel; answers whether it was showing.
     */
    public boolean collapse(boolean immediately) {
        boolean showing = isShowing();
        actionsLayout.setVisibility(View.GONE);
        return showing;
    }

    public void onPause() {
        collapse(true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }
}
