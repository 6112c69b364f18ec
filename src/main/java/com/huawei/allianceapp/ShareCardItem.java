/*
 * Holds the data for a share card: a list of card items, a title and a url, with clickListener
 * wired to openUrl so that a click on the bound view opens the url in a web view.
 */
package com.huawei.allianceapp;

import android.view.View;

import com.huawei.allianceapp.course.command.DataBindingCommand;
import com.huawei.allianceapp.course.utils.CourseSafeStartUtil;

import java.util.List;

public class ShareCardItem extends EmptyBase {
   public List<CardItem> mItems;
   public String url;
   public String title;
   /**
    * The lambda reads url and title when the click happens, so a later setUrl or setTitle takes
    * effect without rebuilding the command.
    */
   public DataBindingCommand<View> clickListener = new DataBindingCommand<>(view -> {
      this.openUrl(view);
   });

   public List<CardItem> getItems() {
      return this.mItems;
   }

   public String getTitle() {
      return this.title;
   }

   public final void openUrl(View view) {
      // Does nothing for a null view or a null or empty url.
      if (view != null) {
         if (this.url != null && !this.url.isEmpty()) {
            CourseSafeStartUtil.startWebView(view.getContext(), this.url, this.title, "");
         }
      }
   }

   public void setItems(List<CardItem> items) {
      this.mItems = items;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
