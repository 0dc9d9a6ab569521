/*
 * An empty class with no fields or methods; it serves only as a type.
 */
package com.obsavo.mobiledoctor.response;

public class FreeDoctorAccountBean {
}
