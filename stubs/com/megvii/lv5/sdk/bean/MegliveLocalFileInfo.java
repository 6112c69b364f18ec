// Stand-in for the liveness SDK's description of the files a detection leaves on the device.
package com.megvii.lv5.sdk.bean;

public class MegliveLocalFileInfo {
}
