package com.huawei.allianceapp;

public final class Page2Factory {
    public static final Page2 create(Config config) {
        return new Adapter2(config);
    }

    // Bit 0 of the mask means the config argument was omitted
    public static Page2 createDefault(Config config, int mask, Object marker) {
        // Other mask bits and the marker are ignored.
        return create((mask & 1) != 0 ? null : config);
    }
}
