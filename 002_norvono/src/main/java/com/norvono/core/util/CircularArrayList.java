package com.norvono.core.util;

import java.util.AbstractList;

/**
 * A list of at most a fixed number of elements: once it is full, adding an element drops the
 * oldest one. Elements are listed from the oldest to the newest.
 */
public class CircularArrayList extends AbstractList {

    private final Object[] elements;
    private int start;
    private int size;

    public CircularArrayList(int capacity) throws IllegalArgumentException {
        if (capacity < 1) {
            throw new IllegalArgumentException("The capacity must be positive.  capacity=[ " + capacity + " ]");
        }
        elements = new Object[capacity];
    }

    public boolean add(Object element) {
        if (size < elements.length) {
            elements[(start + size) % elements.length] = element;
            size++;
        }
        else {
            elements[start] = element;
            start = (start + 1) % elements.length;
        }
        modCount++;
        return true;
    }

    public Object get(int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= size)) {
            throw new IndexOutOfBoundsException("index=[ " + index + " ], size=[ " + size + " ]");
        }
        return elements[(start + index) % elements.length];
    }

    public int size() {
        return size;
    }
}
