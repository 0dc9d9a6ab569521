package com.tortenor.applibrary.utils.storage;

/**
 * The kinds of files the app stores, each in a folder of its own.
 */
public enum StorageType {
    TYPE_IMAGE("image"),
    TYPE_TEMP("temp"),
    TYPE_LOG("log");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
