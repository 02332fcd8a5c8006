/*
 * Part of the FastBle stand-in (com.clj.fastble, not served on Maven Central): notifications of a
 * characteristic, called on the main thread; each call carries one packet as the device sent it.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
