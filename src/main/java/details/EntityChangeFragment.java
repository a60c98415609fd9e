/*
 * Reads the entity the parent's newArguments stored and fills the video detail layout with it.
 * Besides the photo fields it shows the file type, codec, frame rate and bit rate. It reuses the
 * parent's close handling.
 */
package details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pi.pilot.go.databinding.FragmentDetailVideoBinding;
import com.pi.pilot.go.utils.FormatUtils;
import com.pi.pilot.open.entity.PiFileEntity;

/**
 * Details of one video in the player's detail panel.
 */
public class EntityChangeFragment extends EntityEditFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailVideoBinding binding = FragmentDetailVideoBinding.inflate(inflater);
        PiFileEntity.Entity entity = entity();
        binding.tvName.setText(entity.name);
        binding.tvPath.setText(entity.remotePath);
        binding.tvType.setText(entity.fileType);
        binding.tvTime.setText(entity.dateTimeZone);
        binding.tvResolution.setText(entity.obtainResolution());
        // Joins two values into one line; for example, fps 30 with a bit rate of 50 gives "30fps
        // 50Mbps".
        binding.tvRate.setText(entity.fps + "fps " + entity.obtainBitrateMbps() + "Mbps");
        binding.tvEncode.setText(entity.encodeType);
        binding.tvSize.setText(FormatUtils.formatSizeNoDecimals(entity.size));
        binding.tvCamera.setText(entity.model);
        closeOn(binding.ivClose);
        return binding.getRoot();
    }
}
