package com.obsavo.mobiledoctor.adapter;

/**
 * The older booking screens' list adapter of doctors over a JSON array (only declared there).
 */
public abstract class OrderDoctorAdapter extends ArrayBaseAdapter {
}
