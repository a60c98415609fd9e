/*
 * Turns location readings given as strings into display text: altitude rounded to whole metres,
 * coordinates to six decimals, and a heading as degrees plus a localized compass-point name. Null
 * or empty input yields an empty string, while non-numeric text makes the parse throw.
 */
package app.geo

import android.content.Context
import android.text.TextUtils
import com.pi.pi8895.R
import java.text.DecimalFormat

fun formatAltitude(altitude: String?): String {
    return if (!TextUtils.isEmpty(altitude)) {
        // DecimalFormat("#") drops the fraction with half-even rounding, so "12.5" gives "12 m"
        // and "13.5" gives "14 m".
        StringBuilder().append(DecimalFormat("#").format(altitude?.toDouble())).append(" m")
            .toString()
    } else {
        ""
    }
}

fun formatCoordinate(value: String?): String {
    return if (!TextUtils.isEmpty(value)) {
        // Formatting uses the default locale, so the separator may be a comma; "116.4" gives
        // "116.400000".
        String.format("%.6f", value?.toDouble())
    } else {
        ""
    }
}

fun formatOrientation(context: Context, orientation: String?): String {
    if (TextUtils.isEmpty(orientation)) {
        return ""
    }
    val Toward = orientation!!.toFloat()

    val yu = 360.0f

    // The label uses the raw value truncated toward zero, so "-30.7" shows as "-30° ".
    var fuxiangText = orientation.toDouble().toInt().toString() + "° "

    // Adding 360 before the modulo moves negative headings into range, so -30 becomes 330 and
    // falls in the northwest sector.
    val fuxiang: Double = ((Toward + yu) % yu).toDouble()
    // Each sector spans 45 degrees around a compass point with an inclusive upper bound, and north
    // wraps past 0, so 22.5 is north and 22.6 is northeast.
    if (fuxiang > 337.5 || fuxiang <= 22.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_north)
    } else if (fuxiang > 22.5 && fuxiang <= 67.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_ne)
    } else if (fuxiang > 67.5 && fuxiang <= 112.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_east)
    } else if (fuxiang > 112.5 && fuxiang <= 157.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_se)
    } else if (fuxiang > 157.5 && fuxiang <= 202.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_south)
    } else if (fuxiang > 202.5 && fuxiang <= 247.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_sw)
    } else if (fuxiang > 247.5 && fuxiang <= 292.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_west)
    } else if (fuxiang > 292.5 && fuxiang <= 337.5) {
        fuxiangText += context.getString(R.string.capture_gsv_info_nw)
    }
    return fuxiangText
}
