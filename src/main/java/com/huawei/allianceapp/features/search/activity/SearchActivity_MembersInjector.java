/*
 * Dagger members injector that sets the activity's searchModel field, and injectMembers supplies a
 * newly constructed SearchModel each time.
 */
package com.huawei.allianceapp.features.search.activity;

import com.huawei.allianceapp.features.model.SearchModel;

import dagger.MembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  @Override
  public void injectMembers(SearchActivity instance) {
    injectSearchModel(instance, new SearchModel());
  }

  public static void injectSearchModel(SearchActivity instance, SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
