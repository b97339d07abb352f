/*
 * Binds a list of App objects to RecyclerView rows, each with an icon, a label and a check box.
 * The check box state is read from the database helper on every bind and written back on every
 * click, so the database, not the view, holds whether an app is locked. The list is used as passed
 * in and is neither copied nor sorted, so a caller that changes it must notify the adapter.
 */
package com.ralrefen.openlauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.core.interfaces.App;
import com.ralrefen.openlauncher.core.manager.Setup;
import com.ios.iphone.ios13.launcherios14.R;

import java.util.ArrayList;

/**
 * The app-lock list: a row per app whose check box shows and stores whether the app is locked.
 */
public class AdapterAppLock extends RecyclerView.Adapter<AdapterAppLock.ViewHolder> {
    private final Context context;
    private final ArrayList<App> listApp;

    public AdapterAppLock(Context context, ArrayList<App> listApp) {
        this.context = context;
        this.listApp = listApp;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_app_lock_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final App app = listApp.get(position);
        holder.ivIcon.setImageDrawable(app.getIcon());
        holder.tvLabel.setText(app.getLabel());
        // Rows are recycled, so the state is set on every bind; otherwise a row would keep the
        // previous app's check.
        holder.cb.setChecked(Setup.dataManager().isLocked(app.getPackageName()));
        // Each bind replaces the old listener, so a recycled row never writes to the app it showed
        // before.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the check box has already toggled, so isChecked gives
                // the new state to store.
                Setup.dataManager().setLocked(app.getPackageName(), holder.cb.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listApp.size();
    }

    /**
     * Looks up the three views once per row, so binding needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvLabel;
        final AppCompatCheckBox cb;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.adapter_app_lock_item_ivIcon);
            tvLabel = itemView.findViewById(R.id.adapter_app_lock_item_tvLabel);
            cb = itemView.findViewById(R.id.adapter_app_lock_item_cb);
        }
    }
}
