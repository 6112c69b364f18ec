/*
 * Renders a personal comment as one colored text. It starts with the comment's own text. When
 * isDeleted() is true, a separator follows, then either a deleted notice (isHidden()) or an
 * @-author prefix and a quoted text taken from getTopicUrl(). buildSegments computes each piece
 * and their concatenation into TextSegments. applySpans then walks the same pieces in the same
 * order, adding each piece's length to an offset in order to color it. Both methods branch on the
 * same two flags, so any piece added, removed or reordered in one must be mirrored in the other,
 * or the colors land on the wrong characters.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.local.domain.model.PersonalComment;
import com.huawei.allianceforum.local.presentation.R;

/**
 * 个性化评论的内容展示View
 */
public class PersonalCommentContentView extends androidx.appcompat.widget.AppCompatTextView {

    public PersonalCommentContentView(Context context) {
        this(context, null);
    }

    public PersonalCommentContentView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default attribute keeps the platform TextView styling when
        // the view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PersonalCommentContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前评论的最大展示长度
     */
    private static final int LEFT_CURRENT_COMMENT_MAX_LENGTH = 40;


    /**
     * 格式化字符串
     */
    private String formatString(@StringRes int resId, Object... args) {
        // Every call goes through the formatting overload, even with no args, so the resource
        // string is treated as a format pattern.
        return getResources().getString(resId, args);
    }

    public final CharacterStyle colorSpan(@ColorRes int color) {
        // A fresh span is needed for each range: setting the same span object again on a Spannable
        // moves it rather than adding a second one.
        return new ForegroundColorSpan(ContextCompat.getColor(getContext(), color));
    }

    /**
     * 拼接文本
     * 展示的文本组成部分
     */
    public static class TextSegments {

        /** 当前评论 */
        public String head;

        /** 文本分隔符 */
        public String separator;

        /** 被引用评论已删除的提示 */
        public String deletedNotice;

        /** 被引用评论作者的@前缀 */
        public String userPrefix;

        /** 被引用评论的内容 */
        public String nickname;

        /** 完整的展示内容 */
        public String content;


        /**
         * The accessors are static and take the instance explicitly; each setter returns the value
         * it stored, so it can be used inline. Fields for pieces that the buildSegments branch
         * skips stay null.
         */
        public static String getHead(TextSegments textSegments) {
            return textSegments.head;
        }

        public static String setHead(TextSegments textSegments, String head) {
            textSegments.head = head;
            return head;
        }

        public static String getSeparator(TextSegments textSegments) {
            return textSegments.separator;
        }

        public static String setSeparator(TextSegments textSegments, String separator) {
            textSegments.separator = separator;
            return separator;
        }

        public static String getDeletedNotice(TextSegments textSegments) {
            return textSegments.deletedNotice;
        }

        public static String setDeletedNotice(TextSegments textSegments, String deletedNotice) {
            textSegments.deletedNotice = deletedNotice;
            return deletedNotice;
        }

        public static String getUserPrefix(TextSegments textSegments) {
            return textSegments.userPrefix;
        }

        public static String setUserPrefix(TextSegments textSegments, String userPrefix) {
            textSegments.userPrefix = userPrefix;
            return userPrefix;
        }

        public static String getNickname(TextSegments textSegments) {
            return textSegments.nickname;
        }

        public static String setNickname(TextSegments textSegments, String nickname) {
            textSegments.nickname = nickname;
            return nickname;
        }

        public static String getContent(TextSegments textSegments) {
            return textSegments.content;
        }

        public static String setContent(TextSegments textSegments, String content) {
            textSegments.content = content;
            return content;
        }

    }

    /**
     * 封装所有的回复内容
     *
     * @param comment 评论
     */
    public final TextSegments buildSegments(PersonalComment comment) {

        // 组装Texts
        TextSegments segments = new TextSegments();

        // 左边的当前评论
        TextSegments.setHead(segments,
                truncate(comment.getContent().replace("h+-/$%-+", " "),
                        LEFT_CURRENT_COMMENT_MAX_LENGTH));

        // The head stored above is the comment text with each literal occurrence of the marker
        // string replaced by a space (String.replace does no regex matching). It is then cut by
        // truncate to 40 characters; for example, a 45-character text becomes its first 40
        // characters formatted into the suffix resource.
        StringBuilder contentStrBuilder = new StringBuilder();

        contentStrBuilder.append(TextSegments.getHead(segments));

        // 有引用的评论
        if (comment.isDeleted()) {

            // 组装分割line
            // 文本分隔符
            TextSegments.setSeparator(segments,
                    formatString(StringResources.forum_local_personal_comment_reference_split_line));

            // The separator is appended only inside the isDeleted() branch, and applySpans reads
            // its length under the same check.
            contentStrBuilder.append(TextSegments.getSeparator(segments));

            // 被引用评论内容已删除的标示
            if (comment.isHidden()) { // 已删除

                // 组装 deleted
                // 被引用评论内容已删除的标示
                TextSegments.setDeletedNotice(segments,
                        formatString(StringResources.forum_local_personal_comment_reference_deleted));

                // In the hidden case only the notice follows, and userPrefix and nickname stay
                // null.
                contentStrBuilder.append(TextSegments.getDeletedNotice(segments));

            } else { // 没删除

                // 组装  user prefix
                // 被引用评论作者的@前缀
                TextSegments.setUserPrefix(segments, formatString(
                        StringResources.forum_local_personal_comment_reference_user_at,
                        truncate(authorName(comment), 20))
                );

                // The author name is cut to 20 characters before it is formatted into the @
                // resource, so the prefix length also counts the resource's own characters.
                contentStrBuilder.append(TextSegments.getUserPrefix(segments));

                // 组装被引用评论的内容
                TextSegments.setNickname(segments,
                        truncate(comment.getTopicUrl().replace("h+-/$%-+", " "), 40));

                // The quoted text comes from getTopicUrl(); the marker is replaced and the length
                // is limited to 40, the same way as the head.
                contentStrBuilder.append(TextSegments.getNickname(segments));

            }
        }

        // 完整内容
        TextSegments.setContent(segments, contentStrBuilder.toString());

        // In the quoted, not hidden case, content is head + separator + userPrefix + nickname.
        // When isDeleted() is false, content equals head.
        return segments;
    }


    /**
     * 获取展示Text
     *
     * @param comment 评论信息
     * @return 展示内容
     */
    public SpannableString buildText(PersonalComment comment) {
        // 组装所有部分内容
        TextSegments segments = buildSegments(comment);
        // 添加颜色
        return applySpans(segments, comment);
    }

    /**
     * 获取作者名称
     *
     * @param comment 评论
     * @return 作者名称
     */
    public final String authorName(PersonalComment comment) {
        // The pinned check takes precedence over the title, so a pinned comment's prefix always
        // shows the default name.
        if (comment.isPinned()) { // 使用默认作者名称
            return formatString(StringResources.forum_local_default_author_name);
        } else {
            return comment.getTopicTitle();
        }
    }

    /**
     * 添加spans
     */
    public final SpannableString applySpans(TextSegments segments, PersonalComment comment) {

        // Spans are applied to the exact string that buildSegments joined, so each piece's length
        // maps directly to its character range.
        SpannableString content = new SpannableString(TextSegments.getContent(segments));

        // 设置head字体颜色
        int contentSpannedLength = 0;
        // The offset starts at 0, so the head is colored from 0 to its length. Example: a head of
        // 12 and a separator of 3 put the separator at 12 to 15, and the next piece starts at 15.
        int headLength = TextSegments.getHead(segments).length();
        content.setSpan(colorSpan(R.color.forum_common_primary_black),
                contentSpannedLength,
                contentSpannedLength + headLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        contentSpannedLength += headLength;

        // 有引用的评论
        if (comment.isDeleted()) {

            // 设置separator字体颜色
            int separatorLength = TextSegments.getSeparator(segments).length();
            content.setSpan(colorSpan(R.color.forum_common_primary_black),
                    contentSpannedLength,
                    contentSpannedLength + separatorLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The offset must advance after each piece; skipping an advance would make the next
            // color overlap the previous piece.
            contentSpannedLength += separatorLength;

            // 评论没删除
            if (!comment.isHidden()) {

                // 设置at字体颜色
                int atLength = TextSegments.getUserPrefix(segments).length();
                // Only the @ prefix is blue; the other visible pieces are black and the deleted
                // notice is grey.
                content.setSpan(colorSpan(R.color.forum_common_primary_blue),
                        contentSpannedLength,
                        contentSpannedLength + atLength,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                contentSpannedLength += atLength;

                // 设置被引用评论内容字体颜色
                int nickNameLength = TextSegments.getNickname(segments).length();
                content.setSpan(colorSpan(R.color.forum_common_primary_black),
                        contentSpannedLength,
                        contentSpannedLength + nickNameLength,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {

                // 设置deleted字体颜色
                int deletedLength = TextSegments.getDeletedNotice(segments).length();
                // The notice is the last piece in this branch, so the offset is not advanced after
                // it.
                content.setSpan(colorSpan(R.color.forum_common_secondary_grey),
                        contentSpannedLength,
                        deletedLength + contentSpannedLength,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }

        }

        return content;
    }

    /**
     * 截取字符串处理
     *
     * @param source    源字符串
     * @param maxLength 最大长度
     */
    public final String truncate(String source, int maxLength) {

        // Null or empty input is returned unchanged, so a null stays null.
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        // A length exactly equal to maxLength is kept as is; only longer strings are cut.
        if (source.length() <= maxLength) {
            return source;
        }

        // Example: maxLength 40 and a 41-character source keep characters 0 to 39 and format them
        // into the suffix resource, so the result can be longer than maxLength.
        return formatString(StringResources.forum_local_personal_comment_sub_suffix, source.substring(0, maxLength));
    }

    /**
     * An overload that takes a comment: a null leaves the current text in place; otherwise it
     * shows the spanned text from buildText.
     */
    public void setText(PersonalComment comment) {
        if (comment == null) {
            return;
        }
        setText(buildText(comment));
    }

}
