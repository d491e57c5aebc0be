package com.norvono.core.util;

/**
 * A value obtained once for each thread and kept with it: get returns the thread's value,
 * calling initialValue on the thread's first call. When initialValue throws, nothing is kept and
 * the next call tries again.
 */
public abstract class ThreadLocalHybrid {

    private final ThreadLocal holder = new ThreadLocal();

    public Object get() {
        Object[] cell = (Object[]) holder.get();
        if (cell == null) {
            cell = new Object[] { initialValue() };
            holder.set(cell);
        }
        return cell[0];
    }

    protected abstract Object initialValue();
}
