/*
 * Gives ICallBack empty onPreExecute and onFail, so subclasses need only the success methods.
 */
package com.obsavo.frame.net;

public abstract class DataCallBackNew extends ICallBack{

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onFail(String code, String message) {


    }
}
