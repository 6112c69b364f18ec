/*
 * Integer channel codes, 1 for PC and 2 for app, of the kind stored in DraftData.channel.
 */
package com.huawei.allianceforum.common.data.model;

/**
 * 通道类型信息
 *
 */
public class Channels {
    public static final int CHANNEL_PC = 1;

    public static final int CHANNEL_APP = 2;
}
