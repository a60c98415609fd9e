/*
 * Launcher screen. onCreate creates LauncherControlViewModel2, observes its time LiveData and
 * attaches, which loads pages and starts the minute-by-minute time fetch. showPages turns each
 * page of apps into an AppListFragment inside a ViewPager2. onDestroy releases the model, which
 * stops its time thread.
 */
package com.pi.pilot.go.ui.control2;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.pi.pilot.go.databinding.ActivityControlLauncher2Binding;
import com.pi.pilot.go.utils.DateUtil;
import com.pi.pilot.open.entity.PiAppInfo;

import java.util.ArrayList;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class LauncherActivity extends BaseLoadingActivity implements LauncherView {

    public static final String TAG = LauncherActivity.class.getSimpleName();

    public LauncherControlViewModel2 viewModel;
    public ActivityControlLauncher2Binding binding;

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityControlLauncher2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        viewModel = new LauncherControlViewModel2(this);
        // Each time string is formatted to hour and minute by showDateTimeZone; observation ends
        // with this activity's lifecycle.
        viewModel.dateTimeZoneLiveData.observe(this, this::showDateTimeZone);
        viewModel.attach(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void showPages(List<ArrayList<PiAppInfo>> pages) {
        List<Fragment> fragments = new ArrayList<>();
        for (ArrayList<PiAppInfo> infos : pages) {
            AppListFragment fragment = new AppListFragment();
            fragment.setAppInfos(infos);
            fragments.add(fragment);
            LogHelper.d(TAG, "refreshPages infos=" + infos);
        }
        // Each call builds a new adapter, replacing all previous pages, and the pager then returns
        // to the first page.
        PagesAdapter pagesAdapter = new PagesAdapter(this, fragments);
        binding.vpLauncher.setAdapter(pagesAdapter);
        binding.vpLauncher.setCurrentItem(0);
    }

    private void showDateTimeZone(String dateTimeZone) {
        LogHelper.d(TAG, "dateTimeZoneLiveData observe dateTimeZone=" + dateTimeZone);
        String dateFormat = DateUtil.formatHourMinute(dateTimeZone);
        binding.tvTime.setText(dateFormat);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // release stops the time thread, and stopTimeLooper throws on a second stop, so the
            // field is nulled to release only once.
            viewModel.release();
            viewModel = null;
        }
    }
}
