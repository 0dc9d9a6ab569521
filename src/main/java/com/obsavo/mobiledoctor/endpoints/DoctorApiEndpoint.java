package com.obsavo.mobiledoctor.endpoints;

import com.obsavo.mobiledoctor.BuildConfig;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.client.BaseUrlProvider;
import com.tortenor.applibrary.utils.CommonUtils;

import java.net.URI;

/**
 * The doctor directory API: the path of BuildConfig.DOCTOR_API_URL on the server origin that the manifest meta-data API_ORIGIN names.
 */
public class DoctorApiEndpoint implements BaseUrlProvider {

    @Override
    public String getBaseUrl() {
        return CommonUtils.getMetaData(AppContext.getContext(), "API_ORIGIN") + URI.create(BuildConfig.DOCTOR_API_URL).getPath();
    }
}
