/*
 * An empty class; no instance of it holds any values.
 */
package com.hm.lotus.data.event;

public class GridImageEvent {
}
