package com.tortenor.applibrary.utils;

import android.os.Build;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * One buffer per exact length; releasing a second buffer of the same length replaces the first.
 * Soft references let the GC reclaim pooled buffers.
 */
public class ByteArrayPool {

    /**
     * Maximum total size in bytes of the pooled buffers
     */
    private final static int MAX_POOL_SIZE = 32 * 1024;
    /**
     * Must hold the same keys as pooledBuffers; acquire and hasSpaceFor expect an entry for every
     * size.
     */
    private static TreeSet<Integer> pooledSizes = new TreeSet<Integer>();
    private static SparseArray<SoftReference<byte[]>> pooledBuffers = new SparseArray<SoftReference<byte[]>>();

    private static Set<Integer> staleSizes = new HashSet<Integer>();

    /**
     * Returns a byte[] buffer of at least the given size, either from the pool if there is one appropriate or by allocating a new one if none are available. A buffer acquired
     * from the pool should be returned using {@link ByteArrayPool#release(byte[])}. Not doing so is not an error, but ends up defeating the purpose of the pool.
     *
     * @param len the size of the buffer required
     * @return a byte[] buffer of at least that size
     */
    public synchronized static byte[] acquire(int len) {
        // Only a pooled length strictly greater than len qualifies, e.g. with {1024, 4096} pooled,
        // acquire(1024) returns the 4096 buffer uncleared.
        Integer bestSize = ceilingSize(pooledSizes, len);

        byte[] buf;
        if (bestSize == null) {
            buf = new byte[len];
        } else {
            buf = pooledBuffers.get(bestSize).get();
            // The GC cleared it, so a fresh array of len bytes is made; the entry is still removed
            // below.
            if (buf == null) {
                buf = new byte[len];
            }
            //The pooled buffer in the pool is consumed, and the corresponding length of the byte[] is removed
            pooledSizes.remove(bestSize);
            pooledBuffers.remove(bestSize);
        }
        return buf;
    }

    /**
     * Releases a buffer back to the pool so that it can be reused. The buffer should not be modified after it has been returned.
     *
     * @param buf the buffer to release
     */
    public synchronized static void release(byte[] buf) {
        if (buf != null) {
            int size = buf.length;
            // The cap is 32 × 1024 = 32768 bytes, e.g. with 30000 pooled, a 4096-byte release is
            // dropped.
            if (!hasSpaceFor(size)) {
                return;
            }
            pooledSizes.add(size);
            pooledBuffers.put(size, new SoftReference<byte[]>(buf));
        }
    }

    /**
     * Returns whether we have space for an additional buffer of len size in the pool.
     *
     * @param newLen size of the byte[] to store
     * @return whether there is enough space in the pool
     */
    private static boolean hasSpaceFor(int newLen) {
        // Cleared sizes are collected first and removed after the loop, since removing while
        // iterating the TreeSet would throw ConcurrentModificationException.
        int curSize = 0;
        for (Integer size : pooledSizes) {
            SoftReference<byte[]> pooled = pooledBuffers.get(size);
            byte[] buffer = pooled.get();
            if (buffer == null) {
                staleSizes.add(size);
                continue;
            }
            curSize += buffer.length;
        }
        for (Integer size : staleSizes) {
            //Drop the entries whose buffers were cleared by the GC
            pooledSizes.remove(size);
            pooledBuffers.remove(size);
        }
        staleSizes.clear();
        return curSize + newLen <= MAX_POOL_SIZE;
    }

    private static Integer ceilingSize(TreeSet<Integer> set, Integer element) {
        // SDK 9 and later use TreeSet.higher; older versions scan in ascending order for the same
        // strict result.
        if (Build.VERSION.SDK_INT >= 9) {
            return set.higher(element);
        } else {
            Iterator<Integer> it = set.iterator();
            Integer peek;
            while (it.hasNext()) {
                if ((peek = it.next()) > element) {
                    return peek;
                }
            }
        }
        return null;
    }
}
