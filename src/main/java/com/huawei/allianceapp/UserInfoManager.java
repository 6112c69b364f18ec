package com.huawei.allianceapp;

public final class UserInfoManager {
}
