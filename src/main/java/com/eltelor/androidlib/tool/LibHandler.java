/*
 * Always bound to the main looper, so handleMessage runs on the main thread whichever thread
 * creates the handler or sends to it. Each message goes to the current listener, which starts as a
 * no-op, so messages handled before setListener is called are dropped.
 */
package com.eltelor.androidlib.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler，把收到的消息交给 Listener 处理
 */
public class LibHandler extends Handler {

    private Listener listener = msg -> {
    };

    public LibHandler() {
        super(Looper.getMainLooper());
    }

    public void setListener(Listener listener) {
        // The replacement applies to every message handled afterwards, including ones already
        // queued.
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        listener.handle(msg);
    }

    public interface Listener {
        void handle(Message msg);
    }
}
