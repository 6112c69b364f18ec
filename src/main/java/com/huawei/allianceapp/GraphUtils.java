/*
 * Set-style helpers over ElementNode collections. difference keeps the nodes of one collection
 * that equal none in another. queryAll parses an expression into a predicate once, runs it from
 * each start node through queryOne, and merges the matches without repeats. Also declares an
 * IllegalStateException whose message can be built with String.format.
 */
package com.huawei.allianceapp;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

public class GraphUtils {
    /**
     * Compares every pair with equals, so the cost is the size of a times the size of b;
     * duplicates within a are kept.
     */
    public static ItemList difference(Collection<ElementNode> a, Collection<ElementNode> b) {
        ItemList r = new ItemList();
        outter:
        for (ElementNode nodeA : a) {
            for (ElementNode nodeB : b) {
                if (nodeA.equals(nodeB)) {
                    continue outter;
                }
            }
            r.add(nodeA);
        }
        return r;
    }

    public static ItemList queryOne(Predicate2 predicate2, ElementNode node) {
        Preconditions.checkNotNull(predicate2);
        Preconditions.checkNotNull(node);
        return ListCollector.collectFiltered(predicate2, node);
    }

    public static ItemList queryAll(String expr, Iterable<ElementNode> nodes) {
        Preconditions.checkNotEmpty(expr);
        Preconditions.checkNotNull(nodes);
        Predicate2 pred = StringParser.parsePredicate(expr);
        ItemList out = new ItemList();
        // Deduplicates by reference, not by equals, and keeps first-seen order, so a node matched
        // from two start nodes is added only once.
        IdentityHashMap<ElementNode, Boolean> dup = new IdentityHashMap<>();
        for (ElementNode node : nodes) {
            ItemList queryResult = queryOne(pred, node);
            Iterator iterNode = queryResult.iterator();
            while (iterNode.hasNext()) {
                ElementNode newNode = (ElementNode) iterNode.next();
                if (dup.put(newNode, true) == null)
                    out.add(newNode);
            }
        }
        return out;
    }

    public static class FormattedStateException extends IllegalStateException {
        public FormattedStateException(String message) {
            super(message);
        }

        public FormattedStateException(String format, Object... args) {
            super(String.format(format, args));
        }

        public FormattedStateException(Throwable cause, String format, Object... args) {
            super(String.format(format, args), cause);
        }
    }
}
