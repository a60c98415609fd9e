/*
 * Container fragment whose layout provides five child containers and which implements
 * IExecuteConfig2. onStop removes whatever child fragment sits in each of the five containers, so
 * any children must be placed again after the fragment restarts.
 */
package app.camera.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pi.pilot.go.databinding.FragmentTripleBinding;
import com.pi.pilot.open.client.IExecuteConfig2;

/**
 * 内嵌5个子Fragment的容器
 */
public class TripleFragment extends NestedFragment implements IExecuteConfig2 {
    public static final String TAG = TripleFragment.class.getSimpleName();
    public FragmentTripleBinding binding;
    // 已脱离Activity时视为取消
    @Override
    public boolean isCanceled() {
        return getActivity() == null;
    }
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentTripleBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // binding stays null if onCreateView never ran, and then there are no containers to clear.
        if(binding != null) {
            // Each removal is its own transaction committed with state loss allowed, so it still
            // runs after the instance state has been saved.
            removeChildFragmentById(binding.layoutFirst.getId());
            removeChildFragmentById(binding.layoutSecond.getId());
            removeChildFragmentById(binding.layoutThird.getId());
            removeChildFragmentById(binding.layoutFourth.getId());
            removeChildFragmentById(binding.layoutFifth.getId());
        }
    }
}
