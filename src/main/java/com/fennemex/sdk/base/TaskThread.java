/*
 * Runs tasks one at a time on a background looper thread: enqueue posts each task inside a message
 * bundle to the handler that run installs, and that handler executes the tasks in arrival order.
 */
package com.fennemex.sdk.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskThread extends Thread {
    /**
     * Marked volatile so that the handler set on the worker thread becomes visible to threads
     * calling enqueue.
     */
    public static volatile Handler handler;

    public static void enqueue(BaseTask task) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);
        message.setData(bundle);
        // handler is null until run has prepared the looper, so wait while the worker does that.
        while (handler == null && FennemexApplication.worker.isAlive()) {
            Thread.yield();
        }
        handler.sendMessage(message);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            public void handleMessage(Message msg)  {
                BaseTask baseTask = (BaseTask) msg.getData().getSerializable("task");
                baseTask.execute();
            }
        };
        Looper.loop();
    }
}
