/*
 * Builds a three-level address picker (province, city, county) in an inflated layout with one
 * shared ListView whose adapter is swapped for each level. Lists arrive through
 * sendProvincesMessage, sendCitiesMessage and sendCountiesMessage, which post to a Handler that
 * stores the list, shows it and moves to the right tab. Tapping an item records its index, clears
 * the lower levels and asks OnAddressSelectedListener to load the next level. The three tab
 * TextViews jump back to a level. A county tap, or a city whose county list comes back empty,
 * reports the whole selection through onCountySelected.
 */
package com.huawei.allianceapp;

import android.content.Context;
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

import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import com.huawei.allianceapp.identityverify.bean.metadata.base.BaseAddress;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Root of the inflated selector layout; getRootView returns it so the caller can place it, and
     * reset reads string resources through it.
     */
    public View view;

    public final Context context;

    /**
     * Replaced whole by handler message 0 and read live by ProvinceAdapter, where null shows zero
     * rows; cities and counties follow the same pattern for messages 1 and 2.
     */
    public List<Province> provinces;

    public List<City> cities;

    public List<County> counties;

    /**
     * Passed as the province argument to onCitySelected; reset leaves it unchanged.
     */
    public Province selectedProvince; // 追踪当前选中的省份

    public ProvinceAdapter provinceAdapter;

    public CityAdapter cityAdapter;

    public CountyAdapter countyAdapter;

    public ListView listView;

    public TextView provinceTextView;

    public TextView cityTextView;

    public TextView countyTextView;

    public ImageView backButton;

    /**
     * Loading indicator: shown when a tap asks the listener for the next level, and hidden by
     * updateWaitVisibility once the shown adapter has rows.
     */
    public LinearLayout waitLayout;

    /**
     * Position of the chosen row in its list, or -1 when nothing is chosen; the three indices
     * decide which row is drawn disabled, where a tab scrolls back to, and what
     * notifySelectionChanged reports.
     */
    public int provinceIndex = -1;

    public int cityIndex = -1;

    public int countyIndex = -1;

    public OnBackClickListener backListener;

    /**
     * Also picks the onItemClick branch and which tab TextView updateTabStates disables.
     */
    public int tabIndex = 0; // 保持跟踪标签栏（0：省、1：市、2：区）的位置

    public OnAddressSelectedListener listener;

    /**
     * Built with only a callback, so it posts to the looper of the thread that constructs the
     * selector; the send methods may run on a worker thread while the view changes in this
     * callback run on that looper thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what values 0, 1 and 2 come from sendProvincesMessage, sendCitiesMessage and
            // sendCountiesMessage.
            switch (msg.what) {
                case 0: {
                    provinces = (List<Province>) msg.obj;
                    provinceAdapter.notifyDataSetChanged();
                    listView.setAdapter(provinceAdapter);
                    break;
                }
                case 1: {
                    cities = (List<City>) msg.obj;
                    cityAdapter.notifyDataSetChanged();
                    listView.setAdapter(cityAdapter);
                    // Arriving cities move the picker to the city tab without a tap.
                    tabIndex = 1;
                    break;
                }
                case 2: {
                    counties = (List<County>) msg.obj;
                    countyAdapter.notifyDataSetChanged();
                    // A null or empty county list means the city is the last level, so the
                    // selection is reported at once with a null county and the list stays on
                    // cities.
                    if (counties != null && counties.size() > 0) {
                        listView.setAdapter(countyAdapter);
                        tabIndex = 2;
                    } else {
                        notifySelectionChanged();
                    }
                    break;
                }
                default:
                    break;
            }
            // Runs after every message; for example an empty province list leaves tabIndex at 0
            // and shows waitLayout because the adapter count is 0.
            updateTabStates();
            updateWaitVisibility();
            return true;
        }
    });

    /**
     * Inflates the layout and wires listeners, then creates the three adapters; handler messages
     * rely on both being in place.
     */
    public AddressSelector(Context context) {
        this.context = context;
        initViews();
        initAdapters();
    }

    /**
     * Caches the row TextView in the row's tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView textView;
    }

    /**
     * Reads the outer provinces field on every call, so replacing that list and calling
     * notifyDataSetChanged is how new data reaches the list.
     */
    public class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provinces == null ? 0 : provinces.size();
        }

        @Override
        public Province getItem(int position) {
            // Out-of-range positions give null instead of throwing; getView and onItemClick both
            // skip a null item.
            return position >= 0 && position < getCount() ? provinces.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are always 0; onItemClick works from position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // 获取 ItemView, 或重用之前创建的 ItemView
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Province info = getItem(position);
            if (info != null) {
                // Shows the Chinese name, falling back to the Chinese short name when it is blank.
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    holder.textView.setText(info.getChineseName());
                } else {
                    holder.textView.setText(info.getShortNameCn());
                }
                // 判断是否禁用 item 项
                boolean disableItem = !StringUtils2.isBlank(info.getName()) ?
                        (provinceIndex != -1 && provinces.get(provinceIndex).getName() == info.getName()) :
                        (provinceIndex != -1 && provinces.get(provinceIndex).getShortNameCn() == info.getShortNameCn());
                // Draws the row for the current provinceIndex entry as disabled, comparing name
                // fields with == and using short names when this row's name is blank.
                holder.textView.setEnabled(!disableItem);
            }
            return view;
        }
        
    }

    /**
     * Works like ProvinceAdapter over cities, but the fallback label and the comparison use
     * getShortName.
     */
    public class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public City getItem(int position) {
            return position >= 0 && position < getCount() ? cities.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // 获取 ItemView, 或重用之前创建的 ItemView
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            City info = getItem(position);
            if (info != null) {
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    holder.textView.setText(info.getChineseName());
                } else {
                    holder.textView.setText(info.getShortName());
                }
                // 判断是否禁用 item 项
                boolean disableItem = StringUtils2.isBlank(info.getName()) ?
                        (cityIndex != -1 && cities.get(cityIndex).getShortName() == info.getShortName()) :
                        (cityIndex != -1 && cities.get(cityIndex).getName() == info.getName());
                holder.textView.setEnabled(!disableItem);
            }
            return view;
        }

    }

    /**
     * Works like ProvinceAdapter over counties; getView reads items only through BaseAddress
     * methods.
     */
    public class CountyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return counties == null ? 0 : counties.size();
        }

        @Override
        public County getItem(int position) {
            return position >= 0 && position < getCount() ? counties.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // 获取 ItemView, 或重用之前创建的 ItemView
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
                holder = new ViewHolder();
                holder.textView = view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            BaseAddress info = getItem(position);
            if (info != null) {
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    holder.textView.setText(info.getChineseName());
                } else {
                    holder.textView.setText(info.getShortName());
                }
                // 判断是否禁用 item 项
                boolean disableItem = !StringUtils2.isBlank(info.getName()) ?
                        (countyIndex != -1 && counties.get(countyIndex).getName() == info.getName()) :
                        (countyIndex != -1 && counties.get(countyIndex).getShortName() == info.getShortName());
                holder.textView.setEnabled(!disableItem);
            }
            return view;
        }

    }

    /**
     * Posts the list as what 0 instead of touching views here, so the calling thread does not
     * matter.
     */
    public void sendProvincesMessage(List<Province> provinces) {
        handler.sendMessage(Message.obtain(handler, 0, provinces));
    }

    public void sendCitiesMessage(List<City> cities) {
        handler.sendMessage(Message.obtain(handler, 1, cities));
    }

    public void sendCountiesMessage(List<County> counties) {
        handler.sendMessage(Message.obtain(handler, 2, counties));
    }

    /**
     * Shows waitLayout only while the current adapter is empty; with no adapter set yet,
     * visibility is left as it is.
     */
    public final void updateWaitVisibility() {
        Adapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            waitLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Switching tabs only swaps the shown list; data and indices of the other levels stay until a
     * new item is tapped.
     */
    public class ProvinceTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = 0;
            listView.setAdapter(provinceAdapter);
            // Scrolls to the previously chosen row, e.g. provinceIndex 12 brings row 12 into view.
            if (provinceIndex != -1) {
                listView.setSelection(provinceIndex);
            }
            updateTabStates();
        }
    }

    public class CityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = 1;
            listView.setAdapter(cityAdapter);
            if (cityIndex != -1) {
                listView.setSelection(cityIndex);
            }
            updateTabStates();
        }
    }

    public class CountyTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            tabIndex = 2;
            listView.setAdapter(countyAdapter);
            if (countyIndex != -1) {
                listView.setSelection(countyIndex);
            }
            updateTabStates();
        }
    }

    /**
     * The current tab is disabled and the other two enabled, e.g. tabIndex 1 leaves the province
     * and county tabs clickable.
     */
    public final void updateTabStates() {
        provinceTextView.setEnabled(tabIndex != 0);
        cityTextView.setEnabled(tabIndex != 1);
        countyTextView.setEnabled(tabIndex != 2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each branch ignores taps outside the current adapter's range or on a null item before
        // changing any state.
        switch (tabIndex) {
            case 0: {
                if (position < 0 || position >= provinceAdapter.getCount()) {
                    return;
                }
                Province info = provinceAdapter.getItem(position);
                if (info == null) {
                    return;
                }
                selectedProvince = info;
                // 更新省份 tab
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    provinceTextView.setText(info.getChineseName());
                }
                else {
                    provinceTextView.setText(info.getShortNameCn());
                }
                // 清空市、区 tab
                cityTextView.setText(view.getResources().getString(R.string.please_select_area));
                // The county tab stays hidden until a city tap shows it again.
                countyTextView.setVisibility(View.GONE);
                // 清空市、区数据和选择状态
                cities = null;
                // Dropping the lower lists before the load starts keeps stale cities off screen
                // and stops notifySelectionChanged from pairing old indices with the new province.
                cityAdapter.notifyDataSetChanged();
                counties = null;
                countyAdapter.notifyDataSetChanged();
                // 更新省份选择状态
                provinceIndex = position;
                // provinceIndex is stored before provinceAdapter.notifyDataSetChanged so the new
                // row redraws disabled; the lower indices go to -1 because their lists are gone.
                cityIndex = -1;
                countyIndex = -1;
                provinceAdapter.notifyDataSetChanged();
                // 加载城市数据
                if (listener != null) {
                    // With a listener, the wait view shows until sendCitiesMessage delivers a
                    // non-empty list; without one, nothing loads and the city list stays empty.
                    waitLayout.setVisibility(View.VISIBLE);
                    listener.onProvinceSelected(info);
                }
                break;
            }
            case 1: {
                if (position < 0 || position >= cityAdapter.getCount()) {
                    return;
                }
                City info = cityAdapter.getItem(position);
                if (info == null) {
                    return;
                }
                // 更新市 tab
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    cityTextView.setText(info.getChineseName());
                }
                else {
                    cityTextView.setText(info.getShortName());
                }
                // 清空区 tab
                countyTextView.setText(view.getResources().getString(R.string.please_select_area));
                countyTextView.setVisibility(View.VISIBLE);
                // 清空区位数据和选择状态
                counties = null;
                countyAdapter.notifyDataSetChanged();
                // cityIndex is set before cityAdapter refreshes so the tapped city redraws
                // disabled.
                cityIndex = position;
                countyIndex = -1;
                cityAdapter.notifyDataSetChanged();
                // 加载区位数据
                if (listener != null) {
                    waitLayout.setVisibility(View.VISIBLE);
                    // The province comes from selectedProvince, set by the earlier province tap.
                    listener.onCitySelected(selectedProvince, info);
                }
                break;
            }
            case 2: {
                if (position < 0 || position >= countyAdapter.getCount()) {
                    return;
                }
                BaseAddress info = countyAdapter.getItem(position);
                if (info == null) {
                    return;
                }
                // 更新区 tab
                if (!StringUtils2.isBlank(info.getChineseName())) {
                    countyTextView.setText(info.getChineseName());
                }
                else {
                    countyTextView.setText(info.getShortName());
                }
                countyTextView.setVisibility(View.VISIBLE);
                // 更新区位选择状态
                countyIndex = position;
                // countyIndex is stored before notifySelectionChanged so the tapped county is
                // included in the report.
                countyAdapter.notifyDataSetChanged();
                // 通知选择已更改
                notifySelectionChanged();
                break;
            }
            default:
                // Reached only when tabIndex holds a value outside 0 to 2; the tap is logged and
                // ignored.
                AppLog.logWarning("AddressSelector", "onItemClick mTabIndex is invalid");
                break;
        }
        // The early returns above skip this, so ignored taps leave tab states as they were.
        updateTabStates();
    }

    // 通知选择已更改
    public void notifySelectionChanged() {
        // Turns indices into objects and reports only when both a province and a city are chosen;
        // county may be null, e.g. when the city's county list was empty.
        if (listener != null) {
            Province province = (provinces != null && provinceIndex != -1) ? provinces.get(provinceIndex) : null;
            City city = (cities != null && cityIndex != -1) ? cities.get(cityIndex) : null;
            County county = (counties != null && countyIndex != -1) ? counties.get(countyIndex) : null;
            if (province != null && city != null) {
                listener.onCountySelected(province, city, county);
            }
        }
    }

    /**
     * Clears all levels and returns to the province tab; provinces must be sent again with
     * sendProvincesMessage before anything can be picked.
     */
    public void reset() {
        provinces = null;
        cities = null;
        counties = null;
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        countyAdapter.notifyDataSetChanged();
        provinceIndex = -1;
        cityIndex = -1;
        countyIndex = -1;
        tabIndex = 0;
        provinceTextView.setText(getRootView().getResources().getString(R.string.select_province_area));
        cityTextView.setText("");
        countyTextView.setText("");
        updateTabStates();
        // The shown adapter now has 0 rows, so waitLayout becomes visible if an adapter was set.
        updateWaitVisibility();
    }

    public View getRootView() {
        return view;
    }

    /**
     * Each adapter is an inner class reading this instance's list fields, so no data is passed in.
     */
    public final void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        countyAdapter = new CountyAdapter();
    }

    /**
     * Inflates the layout with no parent, so the caller attaches getRootView; then binds the tab,
     * list and back-button listeners to this instance.
     */
    public final void initViews() {
        // 初始化布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_address_selector, null);
        // 初始化 View
        listView = view.findViewById(R.id.listView);
        provinceTextView = view.findViewById(R.id.textViewProvince);
        cityTextView = view.findViewById(R.id.textViewCity);
        countyTextView = view.findViewById(R.id.textViewCounty);
        backButton = view.findViewById(R.id.iv_back);
        waitLayout = view.findViewById(R.id.waitLayout);
        // 设置监听
        provinceTextView.setOnClickListener(new ProvinceTabClickListener());
        cityTextView.setOnClickListener(new CityTabClickListener());
        countyTextView.setOnClickListener(new CountyTabClickListener());
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * Does nothing when no back listener is set.
     */
    public final void onBackClicked(View view) {
        if (backListener != null) {
            backListener.onBackClick();
        }
    }

    /**
     * Without a listener, province and city taps update the tabs but never request the next level.
     */
    public void setListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to react to the back button.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public void setBackListener(OnBackClickListener listener) {
        this.backListener = listener;
    }

}
