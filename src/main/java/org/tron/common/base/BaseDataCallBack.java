/*
 * Callback with one method that receives a result of type T.
 */
package org.tron.common.base;

public interface BaseDataCallBack<T> {

  void getData(T data);
}
