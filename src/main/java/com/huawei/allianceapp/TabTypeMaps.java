/*
 * Maps message and question tab type names to tab positions 0 to 3, and returns 0 for unknown or
 * null types.
 */
package com.huawei.allianceapp;

import java.util.HashMap;
import java.util.Map;

public class TabTypeMaps {

	public static final Map<String, Integer> messageTabIndexes = new HashMap<>();

	public static final Map<String, Integer> questionTabIndexes = new HashMap<>();

	public static int getMessageTabIndex(String type) {
		// Checking containsKey before get avoids unboxing a missing value; "draft" gives 3 and any
		// unlisted type gives 0.
		if (messageTabIndexes.containsKey(type)) {
			return messageTabIndexes.get(type);
		}
		return 0;
	}

	public static int getQuestionTabIndex(String type) {
		if (questionTabIndexes.containsKey(type)) {
			return questionTabIndexes.get(type);
		}
		return 0;
	}


	static {
		messageTabIndexes.put("notifications", 0);
		messageTabIndexes.put("comment", 1);
		messageTabIndexes.put("collection", 2);
		messageTabIndexes.put("draft", 3);

		questionTabIndexes.put("questions", 0);
		questionTabIndexes.put("comment", 1);
		questionTabIndexes.put("collection", 2);
		questionTabIndexes.put("draft", 3);
	}

}
