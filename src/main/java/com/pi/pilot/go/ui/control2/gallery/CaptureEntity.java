/*
 * Pairs a type string with a count as a serializable value object. Equality and hashing use both
 * fields, so two entities with the same type but different counts are not equal. The one-argument
 * constructor leaves count at zero.
 */
package com.pi.pilot.go.ui.control2.gallery;

import java.io.Serializable;
import java.util.Objects;

public class CaptureEntity implements Serializable {

    public String type;
    public int count;

    public CaptureEntity(String type) {
        this.type = type;
    }

    public CaptureEntity(String type, int count) {
        this.type = type;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CaptureEntity that = (CaptureEntity) o;
        return count == that.count && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, count);
    }

    @Override
    public String toString() {
        return "CaptureEntity{" +
                "type='" + type + '\'' +
                ", count=" + count +
                '}';
    }
}
