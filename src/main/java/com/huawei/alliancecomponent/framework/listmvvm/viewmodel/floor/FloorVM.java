package com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor;

/**
 * 类描述:楼层VM的根类，所有的楼层VM都应当直接或间接（不建议）继承自该类。
 */
public class FloorVM {
}
