package com.obsavo.mobiledoctor.endpoints;

import com.obsavo.mobiledoctor.BuildConfig;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.client.BaseUrlProvider;
import com.tortenor.applibrary.utils.CommonUtils;

import java.net.URI;

/**
 * The service API (push messages, files): the path of BuildConfig.SERVICE_API_URL on the server origin that the manifest meta-data API_ORIGIN names.
 */
public class ServiceApiEndpoint implements BaseUrlProvider {

    @Override
    public String getBaseUrl() {
        return CommonUtils.getMetaData(AppContext.getContext(), "API_ORIGIN") + URI.create(BuildConfig.SERVICE_API_URL).getPath();
    }
}
