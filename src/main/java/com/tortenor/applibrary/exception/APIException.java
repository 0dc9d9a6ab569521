package com.tortenor.applibrary.exception;

/**
 * A response that the server answered with a failure code and its message.
 */
public class APIException extends RuntimeException {

    public int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }
}
