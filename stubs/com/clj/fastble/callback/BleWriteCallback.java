/*
 * Part of the FastBle stand-in (com.clj.fastble, not served on Maven Central): the outcome of a
 * write, called on the main thread once per packet (current of total).
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
