/*
 * Callback contract with one no-argument method that implementers run when a web page load fails.
 */
package com.hm.lotus.data.entity;

public interface URLLoadInterface {

    public void onWebpageLoadFail();

}
