/*
 * Pairs a tab model with the Fragment class shown for it, and holds a presenter that is supplied
 * later through setPresenter.
 */
package com.huawei.allianceapp;

import androidx.fragment.app.Fragment;

public class FragmentTabItem implements FragmentBinding {
   public ListItemModel tab;
   public Class<? extends Fragment> fragmentClass;
   /**
    * Stays null until setPresenter is called, because the constructor leaves it unset.
    */
   public LifecycleCallbacks presenter;

   public FragmentTabItem(ListItemModel tab, Class<? extends Fragment> fragmentClass) {
      this.tab = tab;
      this.fragmentClass = fragmentClass;

   }

   public Class<? extends Fragment> getFragmentClass() {
      return this.fragmentClass;
   }

   public ListItemModel getTab() {
      return this.tab;
   }

   public void setPresenter(LifecycleCallbacks presenter) {
      this.presenter = presenter;
   }
}
