/*
 * Shows one page of launcher apps as a three-column grid. The app list must be handed in with
 * setAppInfos before the view is created. A tap launches an activity whose intent action is the
 * app's package name, but only if AllowedPackages accepts that package.
 */
package com.pi.pilot.go.ui.control2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pi.pilot.go.databinding.FragmentPageLauncherBinding;
import com.pi.pilot.open.entity.PiAppInfo;

import java.util.ArrayList;

import com.pi.pilot.core.media.util.LogHelper;

public class AppListFragment extends Fragment {

    public static final String TAG = AppListFragment.class.getSimpleName();

    public ArrayList<PiAppInfo> appInfos = null;

    public void setAppInfos(ArrayList<PiAppInfo> appInfos) {
        this.appInfos = appInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        FragmentPageLauncherBinding binding = FragmentPageLauncherBinding.inflate(layoutInflater, container, false);
        LogHelper.d(TAG, "onCreateView infoList=" + appInfos);
        // Without a list no adapter is set, and the page stays empty.
        if (appInfos != null) {
            AppInfoAdapter adapter = new AppInfoAdapter(appInfos);
            adapter.setOnItemClickListener(this::onItemClick);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    private void onItemClick(int position, PiAppInfo appInfo) {
        LogHelper.d(TAG, "onItemClick position=" + position + " appInfo=" +
                appInfo);
        if (AllowedPackages.isAllowedPackage(appInfo.packageName)) {
            try {
                // The package name is used as the intent action string, not as a component.
                Intent intent = new Intent(appInfo.packageName);
                intent.putExtra("is_online",true);
                // For "com.pi.pilot.live", when ControlVersions.isSixSixZeroOrNewer is true, the
                // action is replaced with "com.pi.pilot.live2".
                if (TextUtils.equals("com.pi.pilot.live", appInfo.packageName) && ControlVersions.isSixSixZeroOrNewer(requireActivity())) {
                    intent.setAction("com.pi.pilot.live2");
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
