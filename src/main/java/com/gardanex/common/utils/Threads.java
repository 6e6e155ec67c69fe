/*
 * Stops an executor in two stages and waits up to 240 seconds in total.
 */
package com.gardanex.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程相关工具类
 */
public class Threads
{
    private static final Logger logger = LoggerFactory.getLogger(Threads.class);

    /**
     * 停止线程池：先 shutdown 让已提交的任务执行完，等待 120 秒后仍未结束则 shutdownNow 取消剩余任务，再等待 120 秒
     */
    public static void shutdownAndAwaitTermination(ExecutorService pool)
    {
        // A null pool or one already shut down is left alone, so a second call does nothing.
        if (pool != null && !pool.isShutdown())
        {
            pool.shutdown();
            try
            {
                if (!pool.awaitTermination(120, TimeUnit.SECONDS))
                {
                    // shutdownNow interrupts running tasks and drops queued ones; a task that
                    // ignores interrupts can still be running after the second wait, which is then
                    // only logged.
                    pool.shutdownNow();
                    if (!pool.awaitTermination(120, TimeUnit.SECONDS))
                    {
                        logger.info("Pool did not terminate");
                    }
                }
            }
            catch (InterruptedException ie)
            {
                pool.shutdownNow();
                // awaitTermination clears the interrupt flag when it throws, so it is set again
                // here for the calling thread's own handling.
                Thread.currentThread().interrupt();
            }
        }
    }
}
