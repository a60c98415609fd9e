/*
 * Declares a Serializable outer type with no fields of its own and one nested value class,
 * ClientData, which holds a single JSON-mapped string and compares by it.
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PiExtra implements Serializable {

    public static class ClientData {

        @SerializedName("lastLiveCaptureMode")
        public String lastLiveCaptureMode;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ClientData)) {
                return false;
            } else {
                ClientData clientData = (ClientData) obj;
                // Objects.equals treats two null modes as equal, which agrees with hashCode below,
                // since that also accepts null.
                return Objects.equals(this.lastLiveCaptureMode, clientData.lastLiveCaptureMode);
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.lastLiveCaptureMode);
        }

        @Override
        public String toString() {
            return "ClientData{" +
                    "lastLiveCaptureMode='" + lastLiveCaptureMode + '\'' +
                    '}';
        }
    }

}
