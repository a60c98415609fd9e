/*
 * Maps the caller's string identifiers to the SDK's LiveAngle and CamType values. Matching is
 * exact and case-sensitive. Any other string throws RuntimeException, and a null string throws
 * NullPointerException from the switch.
 */
package live.douyin.bridge;

import com.bytedance.android.openlive.broadcast.model.CamType;
import com.bytedance.android.openlive.broadcast.model.LiveAngle;

public class LiveTypeMapper {

    public static LiveAngle parseAngle(String angle) {
        switch (angle) {
            case "angle_360":
                return LiveAngle.ANGLE_360;
            case "angle_180":
                return LiveAngle.ANGLE_180;
            case "angle_standard":
                return LiveAngle.STANDARD;
            default:
                throw new RuntimeException("don`t support this angle type");
        }
    }

    public static CamType parseCamType(String camType) {
        switch (camType) {
            case "cam":
                return CamType.CAM;
            case "app":
                return CamType.APP;
            default:
                throw new RuntimeException("don`t support this cam type");
        }
    }
}
