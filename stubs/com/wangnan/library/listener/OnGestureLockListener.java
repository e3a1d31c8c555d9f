// Stand-in for wangnan's gesturelockview listener (com.wangnan.library.listener
// .OnGestureLockListener), which no registry here serves: what GestureLockView reports while a
// pattern is drawn.
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    /** A finger went down on the lock. */
    void onStarted();

    /** The points joined so far, one digit (0 to 8) per point. */
    void onProgress(String progress);

    /** The finger was lifted; the whole pattern, one digit (0 to 8) per point, empty if none. */
    void onComplete(String result);
}
