/*
 * Holds the page size sent as per_page with paged requests.
 */
package com.evnorix.guangshilian.config;

public class AppConfig {
    /**
     * 分页每页条数（per_page）
     */
    public static final int PERPAGE = 10;
}
