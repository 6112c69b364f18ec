package com.huawei.allianceapp;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * NodeIterator
 *
 * @param <T> 节点
 */
public class NodeIterator<T extends Element> implements Iterator<T> {
    public final Class<T> type;   // the particular element being searched for

    public Element root;   // root of the Element sub-tree being traversed

    public Element cursor;   // current element

    public Element lastReturned; // last returned element

    public T nextMatch; // the next matching element, ahead of cursor. null == none, no more to find

    // parent of the current element; if the current element gets detached, the search resumes from the
    // last returned element.
    public Element nextSibling;

    /**
     * Create a new iterator, collecting matching elements from the supplied `root` element.
     *
     * @param root the root of the sub-tree to iterate over. Not null.
     * @param type the element type to match nodes against. Not null.
     */
    public NodeIterator(Element root, Class<T> type) {
        Validate.notNull(root);
        Validate.notNull(type);

        this.type = type;
        reset(root);
    }

    /**
     * Initialize iterator. Same as when creating a new iterator.
     *
     * @param root root
     */
    public void reset(Element root) {
        // match starts at root:
        if (type.isInstance(root)) {
            // The root itself is the first candidate when its type matches.
            nextMatch = (T) root;
        }

        cursor = root;
        lastReturned = root;
        this.root = root;
        // Holds root's parent, not a sibling. It is null for a root with no parent, which turns
        // off the detach recovery in prepareNext.
        nextSibling = root.parent();
    }

    /**
     * Finds the next matching element after the cursor.
     *
     * @return next element
     */
    public final T findNextMatch() {
        // Pre-order walk: first child, else next sibling, else climb to an ancestor that has a
        // sibling. The walk never leaves root's subtree.
        Element next = cursor;
        while (true) {
            if (next.childCount() > 0) {
                next = next.childNode(0);
            } else if (root.equals(next)) {
                // don't traverse above the root
                next = null;
            } else if (next.nextSibling() != null) {
                next = next.nextSibling();
            } else {
                // Climbs until an ancestor has a next sibling; reaching root or the top of the
                // tree means the subtree is exhausted.
                do {
                    next = next.parent();
                    if (next == null || root.equals(next)) {
                        return null;
                    }
                } while (next.nextSibling() == null);

                next = next.nextSibling();
            }

            if (next == null) {
                return null;
            } else if (type.isInstance(next)) {
                return (T) next;
            }
        }
    }

    /**
     * Reset the cursor to the last returned element if the cursor was detached during processing, then look up
     * the next match.
     */
    public final void prepareNext() {
        // A pending match is kept, so repeated hasNext calls never advance past it.
        if (nextMatch != null) {
            return;
        }

        // A cursor that had a parent but is no longer attached was removed during iteration, so
        // the walk resumes from lastReturned.
        if (nextSibling != null && !cursor.isAttached()) {
            cursor = lastReturned;
        }
        nextMatch = findNextMatch();
    }

    /**
     * Check if the iteration has more elements.
     *
     * @return if there is another matching element.
     */
    @Override
    public boolean hasNext() {
        prepareNext();
        return nextMatch != null;
    }

    /**
     * Get the next matching node.
     *
     * @return matching element.
     * @throws NoSuchElementException if no more matching elements. Use
     *                                {@link #hasNext()} to test for end-of-iteration, or catch the exception for
     *                                flow-control.
     */
    @Override
    public T next() {
        prepareNext();
        if (nextMatch == null) {
            throw new NoSuchElementException();
        }
        // lastReturned keeps the previous cursor, the fallback if the new cursor gets removed.
        lastReturned = cursor;
        cursor = nextMatch;
        nextSibling = nextMatch.parent();
        nextMatch = null;
        return (T) cursor;
    }

    /**
     * Removes the current element from its tree.
     */
    @Override
    public void remove() {
        // Detaches the cursor. If it had a parent, the next prepareNext resumes the walk from
        // lastReturned.
        cursor.remove();
    }
}
