/*
 * Holds professional-mode camera settings as plain ints: mode level, white balance, distance,
 * exposure type, ISO, compensation, manual exposure and manual ISO. Every field defaults to zero,
 * which the field notes read as pro mode off and manual exposure type.
 */
package com.pi.pilot.open.core.entity;

public class PiProfessional {

    /**
     * 专业模式，0 1 2   ==》 关 半 全
     */
    public int proId;

    /**
     * 白平衡
     */
    public int wb;

    /**
     * 距离
     */
    public int distance;

    /**
     * 0 手动   1  自动   p1
     */
    public int exposureType = 0;

    /**
     * iso 0 15  感光速度
     */
    public int iso;

    /**
     * -16 ---- 30 自动曝光补偿 ===》自动曝光
     */
    public int ev;

    /**
     * 手动曝光
     */
    public int exposure;

    public int manualISO;


    @Override
    public String toString() {
        return "PiProfessional{" +
                "proId=" + proId +
                ", manualISO=" + manualISO +
                ", iso=" + iso +
                ", ev=" + ev +
                ", wb=" + wb +
                ", distance=" + distance +
                ", exposureType=" + exposureType +
                ", exposure=" + exposure +
                '}';
    }
}
