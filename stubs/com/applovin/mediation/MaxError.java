// Stand-in for the AppLovin MAX SDK (not served here): a load error; noFill() is how every load ends here.
package com.applovin.mediation;

import java.util.Collections;
import java.util.List;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static MaxError noFill() {
        return new MaxError(204, "No Fill");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The networks tried: none here. */
    public List<String> getWaterfall() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
