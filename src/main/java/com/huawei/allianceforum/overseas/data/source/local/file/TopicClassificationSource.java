package com.huawei.allianceforum.overseas.data.source.local.file;

import com.huawei.allianceforum.overseas.data.model.TopicClassification;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库类实现获取 TopicClassification
 *
 */
public class TopicClassificationSource {

    /**
     * Holds the four default kinds in the order 1, 2, 6, 5. The constructor fills it.
     */
    public List<TopicClassification> topicClassifications = new ArrayList<>();

    public TopicClassificationSource() {
        initDefaultClassifications();
    }

    /**
     * 获取帖子的分类列表
     * 此列表包括以下预定义类型：问问、体验、建议、投票
     *
     * @param includeEvent true 时额外加入 Event 分类
     * @return List<TopicClassification>
     */
    public List<TopicClassification> getClassifications(boolean includeEvent) {
        // Returns a new list each time, so adding to or removing from the result leaves the
        // defaults untouched. The element objects themselves are shared.
        List<TopicClassification> result = new ArrayList<>();
        result.addAll(topicClassifications);
        // Event, kind 4, is only appended when includeEvent is true. It goes after the defaults and
        // is created fresh on each call.
        if (includeEvent) {
            TopicClassification topicClassification = new TopicClassification();
            topicClassification.setClassification(4);
            topicClassification.setName("Event");
            result.add(topicClassification);
        }
        return result;
    }

    /**
     * Init default classifications including
     * Kind 1: question
     * Kind 2: experience
     * Kind 6: feedback
     * Kind 5: vote
     */
    public final void initDefaultClassifications() {
        TopicClassification question = new TopicClassification();
        question.setClassification(1);
        question.setName("Ask question");

        TopicClassification experience = new TopicClassification();
        experience.setClassification(2);
        experience.setName("Share experience");

        TopicClassification advise = new TopicClassification();
        advise.setClassification(6);
        advise.setName("Feedback");

        TopicClassification vote = new TopicClassification();
        vote.setClassification(5);
        vote.setName("Vote");

        topicClassifications.add(question);
        topicClassifications.add(experience);
        topicClassifications.add(advise);
        topicClassifications.add(vote);
    }

}
