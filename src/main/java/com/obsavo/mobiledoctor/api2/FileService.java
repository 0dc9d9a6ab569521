/*
 * Uploads a local file as a single multipart part through a MessageApi proxy on a DefaultApiClient
 * built with a ServiceApiEndpoint. Both upload methods build the part identically and differ only
 * in calling uploadImage or uploadVoice.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ServiceApiEndpoint;
import com.obsavo.mobiledoctor.api.MessageApi;
import com.obsavo.mobiledoctor.response.FileBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class FileService extends DefaultApiClient {
    private MessageApi api = getRetrofit().create(MessageApi.class);

    public static FileService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public FileService() {
        super(new ServiceApiEndpoint());
    }

    private static class SingletonHolder {
        private static final FileService instance = new FileService();
    }

    public Observable<List<FileBean>> uploadImage(String path) {
        // Only the path is wrapped here. OkHttp opens the file when it writes the request body, so
        // a missing or unreadable file surfaces as an error from the Observable at request time,
        // not as an exception from this method.
        File file = new File(path);
        RequestBody photoFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);
        // The part is named fileInput and carries the last path segment as its filename, e.g.
        // "/tmp/photos/a.jpg" is sent as a.jpg.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("fileInput",
                file.getName(), photoFile);
        return api.uploadImage(photoPart).compose(getTransformer());
    }

    public Observable<List<FileBean>> uploadFile(String path) {
        File file = new File(path);
        RequestBody photoFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("fileInput",
                file.getName(), photoFile);
        return api.uploadVoice(photoPart).compose(getTransformer());
    }

}
