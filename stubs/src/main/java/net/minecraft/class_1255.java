// Stand-in for Minecraft 1.20.1's ThreadExecutor: runs a task at once on its own thread, queues it from others.
package net.minecraft;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class class_1255 {
    private final Thread thread = Thread.currentThread();
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else queue.add(task);
    }

    /** Stand-in only: runs the tasks queued from other threads. */
    protected void runTasks() {
        for (Runnable task; (task = queue.poll()) != null; ) task.run();
    }
}
