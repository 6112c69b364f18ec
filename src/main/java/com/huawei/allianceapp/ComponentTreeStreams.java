/*
 * Helpers for walking an element tree. They read an element's container options or request,
 * falling back to freshly built defaults when the element has no container. They also lazily
 * stream the elements a NodeIterator yields for a node and a target class.
 */
package com.huawei.allianceapp;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class ComponentTreeStreams {

    /**
     * Extracts the options from the parents
     *
     * @return the appropriate {@link ContainerNode.Options} for the nodes
     */
    public static ContainerNode.Options getParentOptions(Element containerNode) {
        ContainerNode parent = containerNode.getContainer();
        // An element without a container gets options from a newly built container rather than
        // failing on null.
        if (parent == null) {
            parent = new ContainerNode("");
        }
        return parent.getOptions();
    }

    public static ContainerRequest getParentRequest(Element containerNode) {
        ContainerNode parent = containerNode.getContainer();
        // With no container, a new request built from default settings is returned instead.
        return parent != null ? parent.getRequest() : new ContainerRequest(new RequestSettings());
    }

    public static <T extends Element> Spliterator<T> unknownSizeSpliterator(
            Iterator<T> iterator) {
        // The size is left unknown because the iterator is consumed lazily. The flags promise
        // ordered, distinct, non-null elements, which the iterator must uphold.
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED
                | Spliterator.DISTINCT | Spliterator.NONNULL);
    }

    public static <T extends Element> Stream<T> streamChildren(
            Element node,
            Class<T> clazz
    ) {
        // Passing false makes the stream sequential.
        return StreamSupport.stream(
                unknownSizeSpliterator(new NodeIterator<T>(node, clazz)), false);
    }
}
