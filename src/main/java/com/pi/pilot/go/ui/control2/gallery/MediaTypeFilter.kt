package com.pi.pilot.go.ui.control2.gallery

object MediaTypeFilter {
    private val fileTypes: Array<String> = arrayOf(
        "np",
        "itp",
        "btp",
        "nv",
        "plv",
        "smv",
        "tlv"
    )

    /**
     * Expand "all" file type into all supported types.
     */
    @JvmStatic
    fun expandTypes(type: String): Array<String> {
        // "all" returns the same shared array every time, so callers must not modify it.
        return if ("all" == type) fileTypes else arrayOf(type)
    }
}
