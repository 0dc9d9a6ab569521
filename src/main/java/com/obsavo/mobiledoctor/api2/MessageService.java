/*
 * Reads and updates push messages and lists open cities through MessageApi. Requests go to a
 * ServiceApiEndpoint via the BaseApiClient interceptor, and getDefaultClient returns a shared
 * instance created lazily.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.api.MessageApi;
import com.obsavo.mobiledoctor.endpoints.ServiceApiEndpoint;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.MessageBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MessageService extends BaseApiClient {
    private MessageApi service = createRetrofit().create(MessageApi.class);

    public MessageService() {
        super(new ServiceApiEndpoint());
    }

    public static MessageService getDefaultClient() {
        return MessageServiceHolder.INSTANCE;
    }

    private static class MessageServiceHolder {
        private static final MessageService INSTANCE = new MessageService();
    }

    public Observable<MessageBean> getMessages(String userAlias, int messageId, int pageSize, int flag) {
        return service.getPushMessages(userAlias, messageId, pageSize, flag).compose(getFlatResponseTransformer());
    }

    /**
     * Wraps the single alias in a one-element list so that both delete methods use
     * updatePushAlias.
     */
    public Observable<Boolean> deleteMessage(String userAlias) {
        ArrayList<String> alias = new ArrayList<>();
        alias.add(userAlias);
        return service.updatePushAlias(alias).compose(getFlatResponseTransformer());
    }

    public Observable<Boolean> deleteMessages(List<String> ids) {
        return service.updatePushAlias(ids).compose(getFlatResponseTransformer());
    }

    /**
     * Returns a plain list, unlike the paged CityBean from DoctorService2.getCity.
     */
    public Observable<List<CityBean>> getCities() {
        return service.getOpenCities().compose(getFlatResponseTransformer());
    }
}
