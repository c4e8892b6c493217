package com.obrerex.hair.base.http;

public class Urls {
    /**
     * Retrofit needs a base URL ending in "/" so relative paths such as "api/r/v1/markets" resolve
     * under it.
     */
    public static final String API_HOST = "https://api.service.example/";
}
