/*
 * Supplies the base URL that ApiClient passes to Retrofit when building its client.
 */
package com.tortenor.applibrary.client;

public interface BaseUrlProvider {

    String getBaseUrl();
}
