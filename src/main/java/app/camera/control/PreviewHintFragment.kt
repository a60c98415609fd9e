/*
 * Fragment showing a centred hint over the preview. The hint type comes from the "previewHintType"
 * argument in onCreate, then onCreateView inflates the layout and picks the matching string.
 */
package app.camera.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.LayoutPreviewCenterHintBinding

class PreviewHintFragment : Fragment() {
    // "unSupport" or "restAssured", taken from the "previewHintType" argument
    var hintType = "restAssured"
    fun showHint(content: String) {
        binding.tvHint.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without that key, hintType stays "restAssured".
        if (arguments != null) {
            hintType = requireArguments().getString("previewHintType", "restAssured")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutPreviewCenterHintBinding.inflate(inflater)
        // Any other type sets no text, leaving whatever the layout defines.
        if (hintType == "unSupport") {
            showHint(getString(R.string.capture_no_preview_tips))
        } else if (hintType == "restAssured") {
            showHint(getString(R.string.capture_preview_quality_tips))
        }
        return binding.getRoot()
    }

    /**
     * Assigned only in onCreateView; showHint before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutPreviewCenterHintBinding
}
