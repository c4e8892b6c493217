package com.obrerex.hair.base.http;

public class Urls {
    /**
     * Retrofit needs a base URL ending in "/" so relative paths such as "api/r/v1/markets" resolve
     * under it. The system property hair.api.host, read at start, points it at another server.
     */
    public static final String API_HOST = System.getProperty("hair.api.host", "https://api.service.example/");
}
