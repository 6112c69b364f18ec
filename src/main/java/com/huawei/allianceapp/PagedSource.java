package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Paged source to get observable for a range of content.
 */
public interface PagedSource {
    /**
     * Get observable for a range of content.
     *
     * @param offset The offset of entry
     * @param limit  The limit of number of entries returned.
     * @return An observable for a chunk of content matching the given offset and range.
     */
    Single<List<ForumTopicOperation>> fetchPage(int offset, int limit);
}
