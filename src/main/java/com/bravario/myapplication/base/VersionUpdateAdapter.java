package com.bravario.myapplication.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.AletrVersionResp;

/**
 * Builds the "new version" overlay. The caller adds updateView over its content (with the
 * full-screen LayoutParams set here) and wires the two buttons.
 */
public class VersionUpdateAdapter {
    public View updateView;
    /** "Later" button. */
    public TextView tv_update_cance;
    /** "Update now" button. */
    public TextView tv_update;

    public VersionUpdateAdapter(Activity activity, AletrVersionResp.ResultBean result) {
        updateView = LayoutInflater.from(activity).inflate(R.layout.view_version_update, null);
        updateView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvVersion = (TextView) updateView.findViewById(R.id.tv_update_version);
        tvVersion.setText(activity.getString(R.string.gaps_update_version, result.getVersion()));
        tv_update_cance = (TextView) updateView.findViewById(R.id.tv_update_cance);
        tv_update = (TextView) updateView.findViewById(R.id.tv_update);
    }
}
