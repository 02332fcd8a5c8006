/*
 * Part of the FastBle stand-in (com.clj.fastble, not served on Maven Central): why a connect,
 * notify or write failed.
 */
package com.clj.fastble.exception;

public class BleException {

    public static final int ERROR_CODE_NOT_FOUND = 101;
    public static final int ERROR_CODE_NOT_CONNECTED = 102;
    public static final int ERROR_CODE_NO_CHARACTERISTIC = 103;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
