/*
 * A checked exception that carries a name, a state, an optional string code and an int detail
 * code. Each of the three constructors fills a different subset of these, and any field a
 * constructor skips stays null or 0.
 */
package com.pi.pilot.open.core.exception;

public class WorkException extends Exception {
    public String name;
    public String state;
    public String code;
    /**
     * This field stays 0 unless the three-argument constructor or setDetailCode sets it.
     */
    public int detailCode;

    public WorkException(String name, String state) {
        this.name = name;
        this.state = state;
    }

    /**
     * This is the only constructor that sets code and passes a message to Exception, so exceptions
     * built the other ways return null from getMessage().
     */
    public WorkException(String name, String state, String code, String message) {
        super(message);
        this.name = name;
        this.state = state;
        this.code = code;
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

    public WorkException(String name, String state, int detailCode) {
        this.name = name;
        this.state = state;
        this.detailCode = detailCode;
    }
}
