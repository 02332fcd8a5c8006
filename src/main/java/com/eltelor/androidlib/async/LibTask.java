/*
 * Runs a background function on a shared cached thread pool, then passes the parameter and its
 * result to a post callback through a shared Handler. The setters chain, and with returns the task
 * unchanged.
 */
package com.eltelor.androidlib.async;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LibTask<P, R> {
    private static ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Created once when the class loads, so post callbacks run on the looper of the thread that
     * first loads LibTask.
     */
    private static Handler handler = new Handler();

    private OnBackground<P, R> onBackground = param -> null;

    private OnPost<P, R> onPost = (param, result) -> {
    };

    public LibTask<P, R> background(OnBackground<P, R> onBackground) {
        this.onBackground = onBackground;
        return this;
    }

    public LibTask<P, R> post(OnPost<P, R> onPost) {
        this.onPost = onPost;
        return this;
    }

    public void run(P param) {
        executorService.execute(() -> {
            R result = onBackground.run(param);
            handler.post(() -> {
                onPost.run(param, result);
            });
        });
    }

    public LibTask<P, R> with(Context context) {
        return this;
    }
}
