/*
 * Reads a group entity and an optional selected entity from its arguments. It fills the group's
 * fields and, only when a selected photo is present, that photo's fields. A tap on the close
 * button removes the fragment.
 */
package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pi.pilot.go.databinding.FragmentDetailImageGroupBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.open.entity.PiFileEntity;

/**
 * Details of a photo group and of its selected photo in the player's detail panel; the close
 * button removes the panel. The selected photo may be null while the group is still listing.
 */
public class EntitySwapFragment extends Fragment {

    /**
     * selected may be null; it is stored as is and read back as null.
     */
    public static Bundle newArguments(PiFileEntity.Entity group, PiFileEntity.Entity selected) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ENTITY", group);
        bundle.putSerializable("SELECTED", selected);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailImageGroupBinding binding = FragmentDetailImageGroupBinding.inflate(inflater);
        // Both keys are expected from newArguments; a missing group throws on the first field read
        // below.
        PiFileEntity.Entity group = (PiFileEntity.Entity) requireArguments().getSerializable("ENTITY");
        PiFileEntity.Entity selected = (PiFileEntity.Entity) requireArguments().getSerializable("SELECTED");
        binding.tvGroupPath.setText(group.remotePath);
        binding.tvCount.setText(String.valueOf(group.groupCount));
        binding.tvTotalSize.setText(FormatUtils.formatSizeNoDecimals(group.size));
        // With no selected photo, the name, time, resolution and size views keep whatever the
        // layout gives them.
        if (selected != null) {
            binding.tvName.setText(selected.name);
            binding.tvTime.setText(selected.dateTimeZone);
            binding.tvResolution.setText(selected.obtainResolution());
            binding.tvSize.setText(FormatUtils.formatSizeNoDecimals(selected.size));
        }
        // The camera model is taken from the group, not from the selected photo, so it is shown
        // even when selected is null.
        binding.tvCamera.setText(group.model);
        // Same removal as closeOn in EntityEditFragment; allowing state loss keeps a tap after the
        // state save from throwing.
        binding.ivClose.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .remove(this).commitAllowingStateLoss());
        return binding.getRoot();
    }
}
