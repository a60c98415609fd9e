package com.pi.pilot.go.ui.control2.gallery

object ResolutionOptions {

    /**
     * Only a "1:1" aspect ratio offers 1440P; every other ratio gets LOW_RESOLUTIONS.
     */
    @JvmField
    val ALL_RESOLUTIONS = listOf("1440P", "1080P", "720P")
    @JvmField
    val LOW_RESOLUTIONS = listOf("1080P", "720P")


    /**
     * Returns supported export resolutions based on the given original resolution.
     *
     * @param resolution The original resolution (e.g., "5760*2880", "1080P", etc.).
     * @param isVideo True if exporting video, false for images.
     * @return List of available export resolutions.
     */
    @JvmStatic
    fun getResolutionsFor(resolution: String?, isVideo: Boolean): List<String> {
        return when {
            // A null resolution gives an empty list, not a default size.
            resolution == null -> emptyList()

            // Special case: if 5760*2880 and isVideo, return both 5.7K and 4K
            isVideo && resolution == "5760*2880" -> {
                // Only video at 5760*2880 can be exported smaller. Images and all other sizes keep
                // just their source size.
                listOf("5760*2880", "3840*1920") // 5.7K and 4K
            }

            // For all other cases, return only the given resolution
            else -> listOf(resolution)
        }
    }

    /**
     * Determines the available export resolutions based on aspect ratio.
     *
     * @param aspectRatio The aspect ratio (e.g., "1:1", "16:9").
     * @return List of available export resolutions.
     */
    @JvmStatic
    fun getResolutionsForAspectRatio(aspectRatio: String?): List<String> {
        // Any value other than exactly "1:1", including null, gives the low list.
        return if (aspectRatio == "1:1") ALL_RESOLUTIONS else LOW_RESOLUTIONS
    }

    @JvmStatic
    fun getResolutionList(
        type: Int,
        aspectRatio: String,
        resolution: String,
        isVideo: Boolean
    ): List<String> {
        // Type 0, labelled as 360 in ExportTypeAdapter2, uses the source resolution. Every other
        // type uses the aspect ratio.
        return if (type == 0) getResolutionsFor(
            resolution,
            isVideo
        ) else getResolutionsForAspectRatio(aspectRatio)
    }
}
