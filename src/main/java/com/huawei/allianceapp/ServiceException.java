package com.huawei.allianceapp;

public class ServiceException extends Exception {
}
