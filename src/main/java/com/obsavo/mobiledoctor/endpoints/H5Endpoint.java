package com.obsavo.mobiledoctor.endpoints;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;

import java.net.URI;

/**
 * The H5 pages the web views load: a page on one of the hosts the code names (*.example) is
 * loaded from the server origin that the manifest meta-data API_ORIGIN names, with its path,
 * query and fragment.
 */
public class H5Endpoint {

    public static String page(String url) {
        URI uri = url == null ? null : URI.create(url);
        if (uri == null || uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return url;
        }
        return CommonUtils.getMetaData(AppContext.getContext(), "API_ORIGIN") + "/" + uri.getRawPath().replaceFirst("^/", "")
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment());
    }
}
