/*
 * Stores a file entity in the fragment arguments under "ENTITY" and reads it back when the view is
 * built. It then fills the photo detail layout and wires the close button to remove the fragment.
 * EntityChangeFragment reuses newArguments, entity() and closeOn with its own layout.
 */
package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pi.pilot.go.databinding.FragmentDetailImageBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.open.entity.PiFileEntity;

/**
 * Details of one photo in the player's detail panel; the close button removes the panel.
 */
public class EntityEditFragment extends Fragment {

    /**
     * Pass the returned bundle to setArguments before the fragment is shown; entity() throws if
     * the arguments were never set.
     */
    public static Bundle newArguments(PiFileEntity.Entity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ENTITY", entity);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailImageBinding binding = FragmentDetailImageBinding.inflate(inflater);
        PiFileEntity.Entity entity = entity();
        binding.tvName.setText(entity.name);
        binding.tvPath.setText(entity.remotePath);
        binding.tvTime.setText(entity.dateTimeZone);
        binding.tvResolution.setText(entity.obtainResolution());
        binding.tvSize.setText(FormatUtils.formatSizeNoDecimals(entity.size));
        binding.tvCamera.setText(entity.model);
        closeOn(binding.ivClose);
        return binding.getRoot();
    }

    /**
     * Casts back whatever was stored under "ENTITY"; a null entity makes the field reads in
     * onCreateView throw.
     */
    PiFileEntity.Entity entity() {
        return (PiFileEntity.Entity) requireArguments().getSerializable("ENTITY");
    }

    /** The view that removes the panel when tapped. */
    void closeOn(View close) {
        // commitAllowingStateLoss lets the removal go through even after the state has been saved,
        // where commit would throw.
        close.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .remove(this).commitAllowingStateLoss());
    }
}
