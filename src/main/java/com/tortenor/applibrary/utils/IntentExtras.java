/*
 * Shared string keys under which values are put into and read from Intent extras, grouped around
 * crop settings, files, account, orders and a doctor id, plus the request code used for a crop.
 */
package com.tortenor.applibrary.utils;

public class IntentExtras {

    public static final String EXTRA_OUTPUT_X = "outputX";
    public static final String EXTRA_OUTPUT_Y = "outputY";
    public static final String EXTRA_SRC_FILE = "src-file";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_RETURN_DATA = "return-data";
    public static final String EXTRA_DATA = "data";

    public static final String EXTRA_ACCOUNT = "account";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ORDER = "order";
    public static final String EXTRA_ORDER_STATE = "order_state";

    public static final String EXTRA_DOCTOR_ID = "doctor_id";

    public static final int REQUEST_CODE_CROP = 1001;

}
