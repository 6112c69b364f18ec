/*
 * Captures the generic type ResponseResult<List<TopicClassData>> so Gson can deserialize it; the
 * constructor argument is ignored.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.local.data.model.TopicClassData;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class TopicClassListType extends TypeToken<ResponseResult<List<TopicClassData>>> {
    public TopicClassListType(TopicRepositoryImpl repository) {}
}
