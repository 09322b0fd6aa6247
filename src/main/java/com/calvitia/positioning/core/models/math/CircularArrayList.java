/*
 * A fixed-capacity list that, once full, drops its oldest element to make room for each new one.
 * The elements live in a backing ArrayList of capacity+1 slots, with head and tail indices that
 * wrap around. One slot always stays unused, so head == tail means empty. Logical index i maps to
 * slot (i + head) % arrayLength. Inserting advances tail and shifts elements up, and removing
 * shifts the earlier elements up and advances head. AbstractList's add(E) appends through
 * add(size(), e).
 */
package com.calvitia.positioning.core.models.math;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class CircularArrayList<E> extends AbstractList<E> implements RandomAccess {

    private final List<E> backing;
    private final int arrayLength; // == capacity + 1

    private int head = 0;
    private int tail = 0;

    public CircularArrayList(int size) {
        arrayLength = size + 1;
        // The slots are filled with nulls so that set can replace them by index.
        backing = new ArrayList(Collections.nCopies(arrayLength, null));
    }

    public int capacity() {
        return arrayLength - 1;
    }

    private void shiftUp(int first, int afterlast) {
        assert afterlast > first;
        for (int i = afterlast - 1; i >= first; i--) {
            set(i + 1, get(i));
        }
    }

    @Override
    public int size() {
        // Example: arrayLength 4, head 3 and tail 1 give 1 - 3 + 4 = 2 elements, in slots 3 and 0.
        return tail - head + (tail < head ? arrayLength : 0);
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException();
        }
        int i = (index + head) % arrayLength;
        return backing.get(i < 0 ? (i + arrayLength) : i);
    }

    @Override
    public E set(int index, E object) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException();
        }
        int i = (index + head) % arrayLength;
        return backing.set(i < 0 ? (i + arrayLength) : i, object);
    }

    /**
     * When full, the oldest element is removed first and the index shifts down by one. For
     * capacity 3 holding [a,b,c], add(3,d) removes a, uses index 2 and leaves [b,c,d].
     */
    @Override
    public void add(int index, E object) {
        int size = size();
        if (size == capacity()) {
            remove(0);
            index -= 1;
            size = size();
        }

        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }
        // Tail advances before shifting so that size() already counts the new slot and the bounds
        // checks in get and set accept it.
        tail = (tail + 1) % arrayLength;
        tail = (tail < 0 ? (tail + arrayLength) : tail);

        if (index < size) {
            // Copies from the end backwards so that no element is overwritten before it is moved.
            shiftUp(index, size);
        }
        set(index, object);
    }

    @Override
    public E remove(int index) {
        int size = size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }

        E object = get(index);
        if (index > 0) {
            // Moves the elements before index up by one onto the removed slot, and advancing head
            // then drops the duplicate at position 0. For example, [a,b,c] with remove(1) becomes
            // [a,a,c] and then [a,c].
            shiftUp(0, index);
        }
        head = (head + 1) % arrayLength;
        head = (head < 0 ? (head + arrayLength) : head);
        return object;
    }
}
