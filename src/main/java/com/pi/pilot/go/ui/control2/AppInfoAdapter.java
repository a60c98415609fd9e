/*
 * Shows a list of PiAppInfo as RecyclerView rows through LayoutAppInfoBinding. Each row's root
 * view forwards its position and item to an optional OnAppInfoClickListener. A null list gives
 * zero rows.
 */
package com.pi.pilot.go.ui.control2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.databinding.LayoutAppInfoBinding;
import com.pi.pilot.open.entity.PiAppInfo;

import java.util.List;

public class AppInfoAdapter extends RecyclerView.Adapter<AppInfoAdapter.AppInfoViewHolder> {

    public List<PiAppInfo> appInfos;
    public OnAppInfoClickListener listener;

    public AppInfoAdapter(List<PiAppInfo> appInfos) {
        this.appInfos = appInfos;
    }

    @Override
    public AppInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds item views to the parent itself.
        LayoutAppInfoBinding binding = LayoutAppInfoBinding.inflate(layoutInflater, parent, false);
        return new AppInfoViewHolder(binding);
    }

    private void onItemClick(int position, PiAppInfo appInfo, View view) {
        // With no listener set, clicks are ignored.
        if (listener != null) {
            listener.onItemClick(position, appInfo);
        }
    }

    @Override
    public void onBindViewHolder(AppInfoViewHolder holder, final int position) {
        // getItemCount reports 0 for a null list, so this guard is normally not reached.
        if (appInfos == null) return;
        PiAppInfo appInfo = appInfos.get(position);
        holder.binding.setAppInfo(appInfo);
        // The lambda captures the position and item at bind time, and rebinding replaces the
        // listener.
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(position, appInfo, view));
    }

    @Override
    public int getItemCount() {
        if (appInfos == null) return 0;
        return appInfos.size();
    }

    public void setOnItemClickListener(OnAppInfoClickListener listener) {
        this.listener = listener;
    }

    public interface OnAppInfoClickListener {
        void onItemClick(int position, PiAppInfo appInfo);
    }

    /**
     * Keeps the binding so onBindViewHolder can set the item without looking up views.
     */
    public static class AppInfoViewHolder extends RecyclerView.ViewHolder {

        public LayoutAppInfoBinding binding;

        public AppInfoViewHolder(LayoutAppInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
