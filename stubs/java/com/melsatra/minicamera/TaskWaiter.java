// Stands in for the camera SDK's task waiter (a latch).
package com.melsatra.minicamera;

import java.util.concurrent.CountDownLatch;

public class TaskWaiter {
    private final CountDownLatch mLatch = new CountDownLatch(1);

    public void await() {
        try {
            mLatch.await();
        } catch (InterruptedException ignored) {
        }
    }

    public void done() {
        mLatch.countDown();
    }
}
