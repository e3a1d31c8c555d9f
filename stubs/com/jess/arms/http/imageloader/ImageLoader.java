// Stand-in for MVPArms (com.jess.arms.http.imageloader.ImageLoader), which no registry here serves.
// The app only receives it through Dagger and calls none of its members (it loads images with
// Glide directly), so it holds nothing.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
