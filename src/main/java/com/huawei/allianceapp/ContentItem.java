/*
 * Holds one forum list entry as a mutable bean. Every field is public, so direct writes and the
 * setters change the same state, and unset fields keep Java defaults (0, false, null). A few
 * getters derive their answer instead of returning a field: hasPinnedState, isSticky and isHidden
 * test pinnedState, flag and status. replaceImageSources rewrites the img src attributes in
 * content through HtmlUtils and a caller-supplied map. checkFollowed and deleteTopic hand the
 * item's id to the owning TopicRepository2 and return its Single, or a Single of false when no
 * owner is set.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.domain.util.HtmlUtils;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

/**
 * 论坛列表项数据
 *
 */
public class ContentItem {
    public int unreadCount;

    public int totalCount;

    /**
     * Kept apart from replyCount; setReplyTotal and setReplyCount each write only their own field,
     * so the two can disagree.
     */
    public int replyTotal;

    /**
     * Independent of pinnedState and of hasPinnedState; isPinned reads only this boolean.
     */
    public boolean pinned;

    public boolean locked;

    /**
     * -1 is the only value hasPinnedState treats as absent. The int default 0 counts as present,
     * so a fresh item reports hasPinnedState true until -1 is stored.
     */
    public int pinnedState;

    /**
     * isSticky does not read this field; it tests flag instead, so setStickyFlag(true) alone
     * leaves isSticky false.
     */
    public boolean stickyFlag;

    /**
     * Separate from hiddenFlag and from isHidden, which looks only at status.
     */
    public boolean hiddenState;

    /**
     * Parallel to likeCount with its own getter and setter; nothing here keeps the two equal.
     */
    public int likeTotal;

    public boolean enabledState;

    /**
     * An int beside the boolean locked; the two are set and read separately, and no method here
     * derives one from the other.
     */
    public int lockedState;

    public boolean selectedFlag;

    public int numericId;

    public boolean marked;

    public boolean closed;

    /**
     * May be null. checkFollowed and deleteTopic then skip the repository and emit false. It can
     * be set through setOwner or by writing the public field directly.
     */
    public TopicRepository2 owner;

    public int viewCount;

    public String webUrl;

    public String statusText;

    public boolean checked;

    /**
     * setAttachments stores the caller's list reference, not a copy, so later changes to that list
     * show through getAttachments.
     */
    public List<CachedFile> attachments;

    public String title;

    public String summary;

    public boolean favorite;

    public String author;

    /**
     * 内容描述， html
     */
    public String content;

    public List<ForumSummary> attachmentList;

    public String authorId;

    public String url;

    public int level;

    public int likeCount;

    public int replyCount;

    public boolean enabled;

    public boolean expanded;

    public boolean selected;

    public boolean hiddenFlag;

    public int score;

    public int rank;

    /**
     * isHidden is true only when this equals 1; values such as 0, 2 or -1 all read as not hidden.
     */
    public int status;

    /**
     * isSticky is true only for the value 1; every other value, including the default 0, reads as
     * not sticky.
     */
    public int flag;

    public long timestamp;

    public String imageUrl;

    public String category;

    public boolean likeState;

    public boolean favoriteState;

    public boolean ownerFlag;

    /**
     * 内容id
     */
    public String id;

    /**
     * Leaves id null, so checkFollowed and deleteTopic on such an item pass a null id to the
     * owner.
     */
    public ContentItem() {
        this(null);
    }

    /**
     * The index argument is ignored and the result is map.get(key). A key absent from a map such
     * as HashMap yields null, and a null map throws NullPointerException once the lookup runs.
     */
    public static String lookupMapValue(Map<String, String> map, String key, int index) {
        return map.get(key);
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getId() {
        return id;
    }

    public void setHiddenState(boolean hiddenState) {
        this.hiddenState = hiddenState;
    }

    public int getLevel() {
        return level;
    }

    public void setLockedState(int lockedState) {
        this.lockedState = lockedState;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setEnabledState(boolean enabledState) {
        this.enabledState = enabledState;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public void setPinnedState(int pinnedState) {
        this.pinnedState = pinnedState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isOwnerFlag() {
        return ownerFlag;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isFavoriteState() {
        return favoriteState;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAttachmentList(List<ForumSummary> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public boolean isStickyFlag() {
        return stickyFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Example: after setPinnedState(-1) this returns false; after setPinnedState(0) or
     * setPinnedState(3) it returns true.
     */
    public boolean hasPinnedState() {
        return pinnedState != -1;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isSelectedFlag() {
        return selectedFlag;
    }

    public void setOwner(TopicRepository2 owner) {
        this.owner = owner;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHiddenState() {
        return hiddenState;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isEnabledState() {
        return enabledState;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * 按映射替换内容中img标签的src
     */
    public void replaceImageSources(Map<String, String> imageSources) {
        // The rewritten HTML replaces content in place, so getContent afterwards returns the new
        // markup. The lambda forwards HtmlUtils' key and index to lookupMapValue, which uses only
        // the key.
        content = HtmlUtils.replaceTagAttribute(content, "img", "src",
                (key, index) -> lookupMapValue(imageSources, key, index));
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLikeState(boolean likeState) {
        this.likeState = likeState;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Single<Boolean> checkFollowed() {
        // Reads owner once into a local so the null test and the call use the same reference, even
        // if setOwner runs in between.
        TopicRepository2 topicRepository = owner;
        if (topicRepository != null) {
            return topicRepository.checkFollowed(id);
        }
        // With no owner there is no lookup; this false cannot be told apart from a repository that
        // answers false.
        return Single.just(Boolean.FALSE);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Single<Boolean> deleteTopic() {
        TopicRepository2 topicRepository = owner;
        if (topicRepository != null) {
            // Same pattern as checkFollowed, sending the item's own id. This method changes no
            // field of the item, whatever the repository reports.
            return topicRepository.deleteTopic(id);
        }
        return Single.just(Boolean.FALSE);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setHiddenFlag(boolean hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    public String getCategory() {
        return category;
    }

    public void setOwnerFlag(boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setFavoriteState(boolean favoriteState) {
        this.favoriteState = favoriteState;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setStickyFlag(boolean stickyFlag) {
        this.stickyFlag = stickyFlag;
    }

    public int getRank() {
        return rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getNumericId() {
        return numericId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public List<CachedFile> getAttachments() {
        return attachments;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getLockedState() {
        return lockedState;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPinnedState() {
        return pinnedState;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Example: flag 1 gives true; flag 2 gives false even when stickyFlag is true.
     */
    public boolean isSticky() {
        return flag == 1;
    }

    public void setNumericId(int numericId) {
        this.numericId = numericId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public String getAuthor() {
        return author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ForumSummary> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachments(List<CachedFile> attachments) {
        this.attachments = attachments;
    }

    /**
     * Reads status, not hiddenState or hiddenFlag: setHiddenState(true) with status 0 still
     * returns false.
     */
    public boolean isHidden() {
        return status == 1;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    /**
     * Sets only id. The lists attachments and attachmentList stay null until set, so
     * getAttachments on a new item returns null.
     */
    public ContentItem(String id) {
        this.id = id;
    }
}
