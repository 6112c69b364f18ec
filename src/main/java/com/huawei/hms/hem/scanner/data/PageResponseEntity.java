package com.huawei.hms.hem.scanner.data;

/**
 * 分页请求的返回结构，与标准返回结构相同，result中为当前页的数据
 *
 * @param <T> 当前页的数据
 */
public class PageResponseEntity<T> extends ResponseEntity<T> {
}
