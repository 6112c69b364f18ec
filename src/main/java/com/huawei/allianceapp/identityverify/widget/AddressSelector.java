/*
 * Drives a three-level province, city and county picker that shows one level at a time in a single
 * ListView, with a tab for each level. Lists come in through showProvinces, showCities and
 * showCounties, which post them to a Handler. The Handler callback stores the list, swaps the
 * matching adapter into the list, moves the current tab, and refreshes tab states and the loading
 * overlay. A row click records its index, clears every deeper level and asks the
 * OnAddressSelectedListener for the next level. The three adapters read the selector's shared
 * lists and selected indices, so every change to those fields is followed by notifyDataSetChanged.
 */
package com.huawei.allianceapp.identityverify.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {
    public final Context context;
    public View rootView;
    public ListView listView;
    public TextView provinceTab;
    public TextView cityTab;
    public TextView countyTab;
    public ImageView backButton;
    public LinearLayout loadingLayout;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public CountyAdapter countyAdapter;
    public OnAddressSelectedListener addressListener;
    public List<Province> provinces;
    public List<City> cities;
    public List<County> counties;
    /**
     * Index into the matching list, with -1 meaning nothing picked; a new pick at a higher level
     * resets the deeper indices to -1.
     */
    public int selectedProvinceIndex = -1;
    public int selectedCityIndex = -1;
    public int selectedCountyIndex = -1;
    /**
     * Kept apart from the index so onCitySelected can be given the province even after the
     * province list changes.
     */
    public Province selectedProvince;
    /**
     * Level shown in the list: 0 is provinces, 1 is cities and 2 is counties; onItemClick reads it
     * to decide which list a clicked position belongs to.
     */
    public int tabIndex = 0;
    public Handler handler;
    public OnClickedListener clickedListener;

    public AddressSelector(Context context) {
        // Handler(Callback) binds to the Looper of the constructing thread, so lists passed to the
        // show methods from any thread are applied on that thread.
        handler = new Handler(getHandlerCallback());
        this.context = context;
        initViews();
        initAdapters();
    }

    /**
     * The message what code is the level (0, 1 or 2) and obj is the list for it; each case
     * replaces the shared list before refreshing views, so adapters never read a stale list.
     */
    private Handler.Callback getHandlerCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // A city with no counties ends the flow here: for a null or empty list the tab
                    // stays at 1 and the address is reported at once with a null county.
                    case 2:
                        counties = (List<County>) msg.obj;
                        countyAdapter.notifyDataSetChanged();
                        if (counties != null && counties.size() > 0) {
                            listView.setAdapter(countyAdapter);
                            tabIndex = 2;
                        } else {
                            notifyAddressSelected();
                        }
                        break;
                    // Cities always become the shown list and tab 1, even if empty; the loading
                    // overlay then stays visible, because updateWaitLayoutVisibility shows it for
                    // a zero count.
                    case 1:
                        cities = (List<City>) msg.obj;
                        cityAdapter.notifyDataSetChanged();
                        listView.setAdapter(cityAdapter);
                        tabIndex = 1;
                        break;
                    // Provinces are shown but tabIndex is not set here; it is 0 from the start or
                    // after reset, or whatever tab was last clicked.
                    case 0:
                        provinces = (List<Province>) msg.obj;
                        provinceAdapter.notifyDataSetChanged();
                        listView.setAdapter(provinceAdapter);
                        break;
                    default:
                        // Do nothing as of now.
                        break;
                }
                // Runs after every message, including unknown codes, so tab states and the loading
                // overlay always match the adapter just set.
                updateTabEnabled();
                updateWaitLayoutVisibility();
                return true;
            }
        };
    }

    /**
     * Forwards the back arrow click to whoever registered through setOnClickedListener; with no
     * listener it does nothing.
     */
    private void onBackClicked(View view) {
        if (clickedListener != null) {
            clickedListener.onClicked();
        }
    }

    /**
     * Only posts the list; the views change later, when the Handler callback runs.
     */
    public void showCounties(List<County> counties) {
        handler.sendMessage(Message.obtain(handler, 2, counties));
    }

    public void showProvinces(List<Province> provinces) {
        handler.sendMessage(Message.obtain(handler, 0, provinces));
    }

    /**
     * Shows the loading layout while the current adapter has no rows, for example 0 cities, and
     * hides it once there is at least one; with no adapter set yet the layout is left as it is.
     */
    public final void updateWaitLayoutVisibility() {
        Adapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            loadingLayout.setVisibility((count > 0) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The current tab is disabled and the other two enabled, so the disabled state marks which
     * level is on screen; with tabIndex 1, only cityTab is disabled.
     */
    public final void updateTabEnabled() {
        provinceTab.setEnabled(tabIndex != 0);
        cityTab.setEnabled(tabIndex != 1);
        countyTab.setEnabled(tabIndex != 2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (tabIndex) {
            case 0:
                // Picking a province blanks the city and county levels so their adapters do not
                // show the old province's rows.
                if (position < 0 || position >= provinceAdapter.getCount()) {
                    return;
                }
                Province province = provinceAdapter.getItem(position);
                if (province == null) {
                    return;
                }
                selectedProvince = province;
                // The tab shows the Chinese name, falling back to the short Chinese name when it
                // is blank, the same rule the province rows use.
                if (!StringUtils.isBlank(province.getChineseName())) {
                    provinceTab.setText(province.getChineseName());
                } else {
                    provinceTab.setText(province.getShortNameCn());
                }
                Resources provinceResources = view.getResources();
                cityTab.setText(provinceResources.getString(R.string.please_select_area));
                countyTab.setVisibility(View.GONE);
                cities = null;
                cityAdapter.notifyDataSetChanged();
                counties = null;
                countyAdapter.notifyDataSetChanged();
                selectedProvinceIndex = position;
                selectedCityIndex = -1;
                selectedCountyIndex = -1;
                provinceAdapter.notifyDataSetChanged();
                // The tab is not advanced here; it moves to cities only when showCities delivers
                // the list, and until then the loading overlay is shown.
                if (addressListener != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    addressListener.onProvinceSelected(province);
                }
                break;
            case 1:
                // Picking a city clears only the county level; the county tab is made visible with
                // a prompt until counties arrive.
                if (position < 0 || position >= cityAdapter.getCount()) {
                    return;
                }
                City city = cityAdapter.getItem(position);
                if (city == null) {
                    return;
                }
                if (!StringUtils.isBlank(city.getChineseName())) {
                    cityTab.setText(city.getChineseName());
                } else {
                    cityTab.setText(city.getShortName());
                }
                Resources cityResources = view.getResources();
                countyTab.setText(cityResources.getString(R.string.please_select_area));
                countyTab.setVisibility(View.VISIBLE);
                counties = null;
                countyAdapter.notifyDataSetChanged();
                selectedCityIndex = position;
                selectedCountyIndex = -1;
                cityAdapter.notifyDataSetChanged();
                if (addressListener != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    // The province is passed from selectedProvince, set by the last province
                    // click, not looked up by index.
                    addressListener.onCitySelected(selectedProvince, city);
                }
                break;
            // A county click is the last step, so the address is reported straight away and no
            // further list is requested.
            case 2:
                if (position < 0 || position >= countyAdapter.getCount()) {
                    return;
                }
                County county = countyAdapter.getItem(position);
                if (county == null) {
                    return;
                }
                if (!StringUtils.isBlank(county.getChineseName())) {
                    countyTab.setText(county.getChineseName());
                } else {
                    countyTab.setText(county.getShortName());
                }
                countyTab.setVisibility(View.VISIBLE);
                selectedCountyIndex = position;
                countyAdapter.notifyDataSetChanged();
                notifyAddressSelected();
                break;
            default:
                AlianceAppLog.logWarning("AddressSelector", "onItemClick mTabIndex is invalid");
        }
        updateTabEnabled();
    }

    /**
     * Builds the result from the stored indices and lists, so each index must still be valid for
     * its current list. It reports only when both province and city resolve; the county may be
     * null, as when a city has no counties.
     */
    public void notifyAddressSelected() {
        if (addressListener != null) {
            Province selecteProvince = null;
            if (provinces != null && selectedProvinceIndex != -1) {
                selecteProvince = provinces.get(selectedProvinceIndex);
            }

            City selectedCity = null;
            if (cities != null && selectedCityIndex != -1) {
                selectedCity = cities.get(selectedCityIndex);
            }

            County selectedCounty = null;
            if (counties != null && selectedCountyIndex != -1) {
                selectedCounty = counties.get(selectedCountyIndex);
            }
            if (selecteProvince != null && selectedCity != null) {
                addressListener.onCountySelected(selecteProvince, selectedCity, selectedCounty);
            }
        }
    }

    /**
     * Returns to the empty first state: all lists and indices cleared and the province prompt on
     * the first tab. Because every list is now null, the shown adapter has no rows and the loading
     * overlay becomes visible until showProvinces is called again.
     */
    public void reset() {
        provinces = null;
        cities = null;
        counties = null;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        countyAdapter.notifyDataSetChanged();
        selectedProvinceIndex = -1;
        selectedCityIndex = -1;
        selectedCountyIndex = -1;
        tabIndex = 0;
        provinceTab.setText(getRootView().getResources().getString(R.string.select_province_area));
        cityTab.setText("");
        countyTab.setText("");
        updateTabEnabled();
        updateWaitLayoutVisibility();
    }

    /**
     * The inflated dialog layout, created with no parent, so the caller must add it to a window or
     * container itself.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Called from the constructor once context is set; it fills the view fields that every other
     * method uses.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_address_selector, null);
        listView = rootView.findViewById(R.id.listView);
        provinceTab = rootView.findViewById(R.id.textViewProvince);
        cityTab = rootView.findViewById(R.id.textViewCity);
        countyTab = rootView.findViewById(R.id.textViewCounty);
        backButton = rootView.findViewById(R.id.iv_back);
        loadingLayout = rootView.findViewById(R.id.waitLayout);

        provinceTab.setOnClickListener(new OnProvinceTabClickListener());
        cityTab.setOnClickListener(new OnCityTabClickListener());
        countyTab.setOnClickListener(new OnCountyTabClickListener());
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(view -> onBackClicked(view));
    }

    /**
     * The adapters hold no data of their own; each reads the selector's list for its level.
     */
    public final void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        countyAdapter = new CountyAdapter();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressListener = listener;
    }

    public void setOnClickedListener(OnClickedListener listener) {
        this.clickedListener = listener;
    }

    public void showCities(List<City> cities) {
        handler.sendMessage(Message.obtain(handler, 1, cities));
    }

    /**
     * Switches back to an already loaded level without asking for data again, scrolling to the
     * picked row if there is one.
     */
    public class OnProvinceTabClickListener implements View.OnClickListener {
        private OnProvinceTabClickListener() {
        }

        public void onClick(View view) {
            tabIndex = 0;
            listView.setAdapter(provinceAdapter);
            if (selectedProvinceIndex != -1) {
                listView.setSelection(selectedProvinceIndex);
            }
            updateTabEnabled();
        }
    }

    /**
     * Shows whatever city list is stored, which is empty after a new province is picked and before
     * showCities is called.
     */
    public class OnCityTabClickListener implements View.OnClickListener {
        private OnCityTabClickListener() {
        }

        public void onClick(View view) {
            tabIndex = 1;
            listView.setAdapter(cityAdapter);
            if (selectedCityIndex != -1) {
                listView.setSelection(selectedCityIndex);
            }
            updateTabEnabled();
        }
    }

    /**
     * Like the other tabs, it only swaps the adapter and scroll position; the county tab can still
     * be hidden, as set after a province click.
     */
    public class OnCountyTabClickListener implements View.OnClickListener {
        private OnCountyTabClickListener() {
        }

        public void onClick(View view) {
            tabIndex = 2;
            listView.setAdapter(countyAdapter);
            if (selectedCountyIndex != -1) {
                listView.setSelection(selectedCountyIndex);
            }
            updateTabEnabled();
        }
    }

    public class ProvinceAdapter extends BaseAdapter {
        private ProvinceAdapter() {
        }

        /**
         * Returns null for positions outside 0 to getCount() - 1, which callers check before using
         * the item.
         */
        public Province getItem ( int position){
            if ((position >= 0) && (position < getCount())) {
                return provinces.get(position);
            }
            return null;
        }

        /**
         * A null list counts as 0 rows, which is what lets reset and a province click clear a
         * level by setting its list to null.
         */
        public int getCount () {
            return provinces == null ? 0 : provinces.size();
        }

        /**
         * Every row gets id 0, so only the position tells rows apart in click handling.
         */
        public long getItemId ( int position){
            return 0L;
        }

        /**
         * Reuses a recycled row through the Holder tag, and inflates and tags a new row only when
         * none is given.
         */
        public View getView ( int position, View convertView, ViewGroup parent){
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            Province item = getItem(position);
            if (item != null) {
                if (!StringUtils.isBlank(item.getChineseName())) {
                    holder.textView.setText(item.getChineseName());
                } else {
                    holder.textView.setText(item.getShortNameCn());
                }
                // Marks the row as picked when its name matches the name of the entry at
                // selectedProvinceIndex, compared with ==, or the short Chinese names when the
                // row's name is blank; a picked row is drawn disabled.
                boolean selected = (!StringUtils.isBlank(item.getName()))
                        ? ((selectedProvinceIndex != -1)
                        && (provinces.get(selectedProvinceIndex).getName() == item.getName()))
                        : ((selectedProvinceIndex != -1)
                        && (provinces.get(selectedProvinceIndex).getShortNameCn()
                        == item.getShortNameCn()));
                holder.textView.setEnabled(!selected);
            }
            return convertView;
        }

        public class Holder {
            public TextView textView;
        }
    }

    /**
     * Same pattern as ProvinceAdapter, reading the cities list and selectedCityIndex.
     */
    public class CityAdapter extends BaseAdapter {
        private CityAdapter() {
        }

        @Override
        public City getItem(int position) {
            if (position >= 0 && position < getCount()) {
                return cities.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            City item = getItem(position);
            if (item != null) {
                if (!StringUtils.isBlank(item.getChineseName())) {
                    holder.textView.setText(item.getChineseName());
                } else {
                    holder.textView.setText(item.getShortName());
                }
                // Here the test is turned around: a blank name falls back to comparing short
                // names, otherwise names are compared with ==, and with no city picked no row is
                // marked.
                boolean selected = (StringUtils.isBlank(item.getName()))
                        ? (selectedCityIndex != -1)
                        && (cities.get(selectedCityIndex)
                        .getShortName() == item.getShortName())
                        : ((selectedCityIndex != -1)
                        && (cities.get(selectedCityIndex).getName() == item.getName()));
                holder.textView.setEnabled(!selected);
            }
            return convertView;
        }

        public class Holder {
            public TextView textView;
        }
    }

    /**
     * Same pattern again, reading the counties list and selectedCountyIndex.
     */
    public class CountyAdapter extends BaseAdapter {
        private CountyAdapter() {
        }

        @Override
        public County getItem(int position) {
            if (position >= 0 && position < getCount()) {
                return counties.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return counties == null ? 0 : counties.size();
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_area, parent, false);
                holder = new Holder();
                holder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder ) convertView.getTag();
            }

            County item = getItem(position);
            if (item != null) {
                if (!StringUtils.isBlank(item.getChineseName())) {
                    holder.textView.setText(item.getChineseName());
                } else {
                    holder.textView.setText(item.getShortName());
                }
                // A county row is disabled when its name, or its short name if the name is blank,
                // matches the entry at selectedCountyIndex, compared with ==.
                boolean selected = (StringUtils.isBlank(item.getName()))
                        ? (selectedCountyIndex != -1)
                        && (counties.get(selectedCountyIndex)
                        .getShortName() == item.getShortName())
                        : ((selectedCountyIndex != -1) && (counties.get(selectedCountyIndex)
                        .getName() == item.getName()));
                holder.textView.setEnabled(!selected);
            }
            return convertView;
        }

        public class Holder {
            public TextView textView;
        }
    }

    /**
     * Callback for the back arrow in the dialog layout, registered with setOnClickedListener.
     */
    public interface OnClickedListener {
        void onClicked();
    }
}
