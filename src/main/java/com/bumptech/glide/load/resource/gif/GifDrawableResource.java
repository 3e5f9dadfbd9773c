/*
 * Wraps a non-null Drawable as a resource, with a class id choosing between two behaviours: id 0
 * treats the drawable as a GifDrawable and reaches into its frame loader and decoder, and any
 * other id treats it as a generic drawable. get hands out a fresh copy from the drawable's
 * constant state when it has one. Size, first-frame preparation and recycling all follow the same
 * id switch. For id 0, recycle tears down the loader's frame targets and returns decoder buffers
 * and bitmaps to their pools, while other ids leave the drawable untouched.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.work.impl.WorkLauncherImpl;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Executors;

public final class GifDrawableResource implements Resource, Initializable {
  public final int classId;
  public final Drawable drawable;

  public GifDrawableResource(Drawable drawable, int i) {
    this.classId = i;
    Executors.checkNotNull("Argument must not be null", drawable);
    this.drawable = drawable;
  }

  private final void recycleNonOwnedDrawableResource() {}

  /**
   * Each call builds a new drawable from the constant state, so every caller gets its own
   * instance; a drawable without a constant state is returned as is.
   */
  public final Object get() {
    Drawable drawable = this.drawable;
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    }
    return constantState.newDrawable();
  }

  public final Class getResourceClass() {
    // For id 0 the class is fixed as GifDrawable instead of being read from the drawable.
    switch (this.classId) {
      case 0:
        return GifDrawable.class;
      default:
        return this.drawable.getClass();
    }
  }

  public final int getSize() {
    switch (this.classId) {
      case 0:
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
        StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
        // Adds the raw data limit, the pixel byte array, the int scratch array at 4 bytes each and
        // the first frame size; limit 1000, 400 pixels, 400 scratch ints and first frame 1600 give
        // 1600 + (1600 + 1400) = 4600.
        int limit = standardGifDecoder.rawData.limit() + standardGifDecoder.mainPixels.length;
        return gifFrameLoader.firstFrameSize + ((standardGifDecoder.mainScratch.length * 4) + limit);
      default:
        Drawable drawable = this.drawable;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Assumes 4 bytes per pixel, so a 10x20 drawable gives 800; the max turns a zero or
        // negative product, from unknown intrinsic sizes, into 1.
        return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
    }
  }

  /**
   * Calls prepareToDraw on the bitmap behind the drawable ahead of drawing; in the generic case
   * only BitmapDrawable and GifDrawable are handled, and other drawables are skipped.
   */
  public void initialize() {
    switch (this.classId) {
      case 0:
        ((GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
        return;
      default:
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
          ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
          ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
        }
        return;
    }
  }

  public final void recycle() {
    switch (this.classId) {
      case 0:
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        // The drawable is stopped and flagged as recycled before its loader is torn down.
        gifDrawable.stop();
        gifDrawable.isRecycled = true;
        GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
        gifFrameLoader.callbacks.clear();
        Bitmap bitmap = gifFrameLoader.firstFrame;
        if (bitmap != null) {
          // The first frame goes back to the bitmap pool and is nulled, so a second recycle
          // doesn't return it again.
          gifFrameLoader.bitmapPool.put(bitmap);
          gifFrameLoader.firstFrame = null;
        }
        gifFrameLoader.isRunning = false;
        // The current, next and pending targets are each cleared through the request manager and
        // then nulled, so none is cleared twice.
        GifFrameLoader$DelayTarget currentTarget = gifFrameLoader.current;
        RequestManager requestManager = gifFrameLoader.requestManager;
        if (currentTarget != null) {
          requestManager.clear(currentTarget);
          gifFrameLoader.current = null;
        }
        GifFrameLoader$DelayTarget nextTarget = gifFrameLoader.next;
        if (nextTarget != null) {
          requestManager.clear(nextTarget);
          gifFrameLoader.next = null;
        }
        GifFrameLoader$DelayTarget pendingTarget = gifFrameLoader.pendingTarget;
        if (pendingTarget != null) {
          requestManager.clear(pendingTarget);
          gifFrameLoader.pendingTarget = null;
        }
        // Decoder buffers go back to the array pool only when both the buffer and the pool exist;
        // the previous image goes to the bitmap pool, and all these references are then dropped.
        StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
        standardGifDecoder.header = null;
        byte[] mainPixels = standardGifDecoder.mainPixels;
        WorkLauncherImpl workLauncherImpl = standardGifDecoder.bitmapProvider;
        if (!(mainPixels == null || workLauncherImpl.workTaskExecutor == null)) {
          ((LruArrayPool) workLauncherImpl.workTaskExecutor).put(mainPixels);
        }
        int[] mainScratch = standardGifDecoder.mainScratch;
        if (!(mainScratch == null || workLauncherImpl.workTaskExecutor == null)) {
          ((LruArrayPool) workLauncherImpl.workTaskExecutor).put(mainScratch);
        }
        Bitmap previousImage = standardGifDecoder.previousImage;
        if (previousImage != null) {
          ((BitmapPool) workLauncherImpl.processor).put(previousImage);
        }
        standardGifDecoder.previousImage = null;
        standardGifDecoder.rawData = null;
        standardGifDecoder.isFirstFrameTransparent = null;
        byte[] block = standardGifDecoder.block;
        if (!(block == null || workLauncherImpl.workTaskExecutor == null)) {
          ((LruArrayPool) workLauncherImpl.workTaskExecutor).put(block);
        }
        // Set last, once every target and buffer has been released.
        gifFrameLoader.isCleared = true;
        return;
      // Generic drawables are not owned here, so nothing is released.
      default:
        return;
    }
  }
}
