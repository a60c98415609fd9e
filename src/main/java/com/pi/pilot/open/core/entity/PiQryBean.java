/*
 * Describes one queryable camera property: whether it can be set, with its minimum in p1_cd and
 * its maximum in p2_cd, in a Serializable holder.
 */
package com.pi.pilot.open.core.entity;

import java.io.Serializable;

public class PiQryBean implements Serializable {
    /**
     * 可查询属性是否能设置
     */
    private boolean able;
    /**
     * 最小值
     */
    private int p1_cd;
    /**
     * 最大值
     */
    private int p2_cd;

    public int getP1_cd() {
        return p1_cd;
    }

    public int getP2_cd() {
        return p2_cd;
    }

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    public void setP1_cd(int p1_cd) {
        this.p1_cd = p1_cd;
    }

    public void setP2_cd(int p2_cd) {
        this.p2_cd = p2_cd;
    }

    /**
     * Prints under the label CameraQryBean, not under the class name.
     */
    @Override
    public String toString() {
        return "CameraQryBean{" +
                "able=" + able +
                ", p1_cd=" + p1_cd +
                ", p2_cd=" + p2_cd +
                '}';
    }
}
