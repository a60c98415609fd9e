package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pi.pilot.go.databinding.FragmentDetailVideoBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.open.entity.PiFileEntity;

/**
 * Details of one video in the player's detail panel; the close button removes the panel.
 */
public class EntityChangeFragment extends Fragment {

    public static Bundle newArguments(PiFileEntity.Entity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ENTITY", entity);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailVideoBinding binding = FragmentDetailVideoBinding.inflate(inflater);
        PiFileEntity.Entity entity = (PiFileEntity.Entity) requireArguments().getSerializable("ENTITY");
        binding.tvName.setText(entity.name);
        binding.tvPath.setText(entity.remotePath);
        binding.tvType.setText(entity.fileType);
        binding.tvTime.setText(entity.dateTimeZone);
        binding.tvResolution.setText(entity.obtainResolution());
        binding.tvRate.setText(entity.fps + "fps " + entity.obtainBitrateMbps() + "Mbps");
        binding.tvEncode.setText(entity.encodeType);
        binding.tvSize.setText(FormatUtils.formatSizeTwoDecimals(entity.size));
        binding.tvCamera.setText(entity.model);
        binding.ivClose.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .remove(this).commitAllowingStateLoss());
        return binding.getRoot();
    }
}
