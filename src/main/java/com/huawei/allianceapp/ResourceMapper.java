package com.huawei.allianceapp;

/**
 * 资源ID映射类
 */
public final class ResourceMapper extends IdMapperBase {

    /**
     * 映射资源ID
     *
     * @param id 资源ID
     * @return 映射后的资源ID
     */
    public static int mapId(int id) {
        // Delegates to IdMapping.map and adds no checks of its own.
        return IdMapping.map(id);
    }
}
