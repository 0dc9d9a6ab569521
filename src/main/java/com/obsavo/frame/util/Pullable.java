/*
 * Lets a pullable view report whether it can currently be pulled down or up.
 */
package com.obsavo.frame.util;

public interface Pullable {

    /**
     * 是否可以下拉
     */
    boolean canPullDown();

    /**
     * 是否可以上拉
     */
    boolean canPullUp();
}
