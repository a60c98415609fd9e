/*
 * Checked exception that carries a name, a state, and optionally a string code, a numeric detail
 * code and a message. Only the four-argument constructor passes a message to Exception, so with
 * the other two, getMessage returns null.
 */
package com.pi.pilot.open.exception;

/**
 * 工作异常
 */

public class WorkException2  extends Exception {

    public String name;
    public String state;
    public String code;
    /**
     * Stays 0 unless it is set through the three-argument constructor or setDetailCode.
     */
    public int detailCode;

    public WorkException2(String name, String state) {
        super();
        this.name = name;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public int getDetailCode() {
        return detailCode;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setDetailCode(int detailCode) {
        this.detailCode = detailCode;
    }

    public WorkException2(String name, String state, int detailCode) {
        super();
        this.name = name;
        this.state = state;
        this.detailCode = detailCode;
    }

    /**
     * This is the only constructor that sets code, and it leaves detailCode at 0.
     */
    public WorkException2(String name, String state, String code, String msg) {
        super(msg);
        this.name = name;
        this.state = state;
        this.code = code;
    }
}
