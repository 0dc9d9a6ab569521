package com.obsavo.mobiledoctor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obsavo.mobiledoctor";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "channel_vivo";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "2.4.6";
  public static final String H5_ARTICLE_URL = "https://h5find.example/article";
  public static final String CLUB_API_URL = "http://club.example/api/";
  public static final String CONSULTANT_API_URL = "http://consultant.example/api/";
  public static final String DOCTOR_API_URL = "http://doctor.example/api/";
  public static final String ORDER_API_URL = "http://order.example/";
  public static final String SERVICE_API_URL = "http://service.example/api/";
  public static final String FINANCE_API_URL = "http://finance.example/api/";
  public static final String ERP_URL = "http://erp.example:8000/";
  public static final String H5_BASE_URL = "https://h5find.example";
  public static final String IM_API_URL = "http://im.example/api/";
  public static final String SYMPTOM_GUIDE_URL = "https://h5find.example/guide/symptom/index";
  public static final String OAUTH_API_URL = "http://oauth.example/api/";
  public static final String PAY_DDXQ_URL = "http://h.example/h5pay/ddxq.html?OrderNumber=";
  public static final String PAY_ZFCG_URL = "http://h.example/h5pay/zfcg.html?OrderNumber=";
  public static final String SURVEY_URL = "https://h5find.example/survey";
  public static final String RECOVERY_URL = "https://h5find.example/recovery/";
  public static final String GATEWAY_API_URL = "http://gateway.example:8787/api/";
}
