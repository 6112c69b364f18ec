package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.local.data.model.SearchKeyWordData;
import com.huawei.allianceforum.local.domain.model.SearchKeyWords;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The search mapper class
 */
public class SearchMapper {
    public SearchMapper() {
    }

    /**
     * To map searchKeyWord data into searchKeyWords object
     *
     * @param data searchKeyWordValue
     * @return An object that contains the searchKeyWord information
     */
    public static SearchKeyWords fromData(SearchKeyWordData data) {
        // data must be non-null, and only the name is carried over.
        SearchKeyWords keyWords = new SearchKeyWords();
        keyWords.setKeyWord(data.getName());

        return keyWords;
    }

    /**
     * To map searchKeyWord data into searchKeyWords object
     *
     * @param name searchKeyWordName
     * @return An object that contains the searchKeyWord information
     */
    public static SearchKeyWords fromName(String name) {
        // A null name is stored as is.
        SearchKeyWords keyWords = new SearchKeyWords();
        keyWords.setKeyWord(name);

        return keyWords;
    }

    /**
     * To map searchKeyWord data list into searchKeyWords object list
     *
     * @param dataList listOfSearchKeyWordValue
     * @return list of object that contains the searchKeyWord information
     */
    public List<SearchKeyWords> fromDataList(List<SearchKeyWordData> dataList) {
        // A null list is treated as empty, so the result is never null. Each element must be
        // non-null.
        return Optional.ofNullable(dataList).orElse(Collections.emptyList())
                .stream()
                .map(SearchMapper::fromData)
                .collect(Collectors.toList());
    }

    /**
     * To map searchKeyWord names into searchKeyWords object list
     *
     * @param dataList listOfSearchKeyWordName
     * @return list of object that contains the searchKeyWord information
     */
    public List<SearchKeyWords> fromNameList(List<String> dataList) {
        // A null list is treated as empty here too. Null names inside the list become keyword
        // objects with a null name.
        return Optional.ofNullable(dataList).orElse(Collections.emptyList())
                .stream()
                .map(SearchMapper::fromName)
                .collect(Collectors.toList());
    }
}
