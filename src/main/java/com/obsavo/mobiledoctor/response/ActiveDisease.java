/*
 * Only a nested type that adds nothing to DieaseBean, giving its Name and JumpUrl a second type
 * name.
 */
package com.obsavo.mobiledoctor.response;

public class ActiveDisease {
    public static class SearchFormBean extends DieaseBean {
    }
}
