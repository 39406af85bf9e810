/*
 * Holds process-wide coroutine dispatchers. Each of serial, ui and background wraps its own
 * single-thread executor, so tasks sent to one of them run one at a time in submission order but
 * are not ordered against tasks on the other two.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * 执行相关的调度器
 */
public final class ThreadPools {

    /**
     * 用于执行串行任务
     */
    static public final ExecutorCoroutineDispatcher serial = ExecutorsKt.from(Executors.newSingleThreadExecutor());
    /**
     * 单线程执行器，与 {@link #serial} 相互独立
     */
    static public final ExecutorCoroutineDispatcher ui = ExecutorsKt.from(Executors.newSingleThreadExecutor());
    /**
     * 单线程执行器，与 {@link #serial} 相互独立
     */
    static public final ExecutorCoroutineDispatcher background = ExecutorsKt.from(Executors.newSingleThreadExecutor());


    static {
        // Sized to the processor count the runtime reports when this class is first initialized.
        final ExecutorService RAW_POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        ExecutorsKt.from(RAW_POOL);
        ExecutorService ioExecutor = location.ThreadPools.ioExecutor;
    }
}
