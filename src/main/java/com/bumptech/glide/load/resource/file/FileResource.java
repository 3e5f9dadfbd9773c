/*
 * Holds one object of one of four kinds, picked by a class id, and answers get, resource class,
 * size and recycle by switching on that id. The File and byte[] constructors fix the id and reject
 * null. The general constructor takes any id and object unchecked, so the caller must pair them
 * correctly or the casts below throw ClassCastException. Only the animated drawable kind does any
 * work on recycle.
 */
package com.bumptech.glide.load.resource.file;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.io.File;

// Merged resource: 0 = File, 1 = Bitmap, 2 = byte[], otherwise AnimatedImageDrawable
public final class FileResource implements Resource {
  public final int classId;
  public final Object data;

  public FileResource(int i, Object obj) {
    this.classId = i;
    this.data = obj;
  }

  public FileResource(File file) {
    this.classId = 0;
    Executors.checkNotNull("Argument must not be null", file);
    this.data = file;
  }

  public FileResource(byte[] bytes) {
    this.classId = 2;
    Executors.checkNotNull("Argument must not be null", bytes);
    this.data = bytes;
  }

  private final void recycleBitmapResource() {}

  private final void recycleBytesResource() {}

  private final void recycleFileResource() {}

  public final Object get() {
    int i = this.classId;
    Object obj = this.data;
    switch (i) {
      case 0:
        return (File) obj;
      case 1:
        return (Bitmap) obj;
      case 2:
        return (byte[]) obj;
      default:
        return (AnimatedImageDrawable) obj;
    }
  }

  public final Class getResourceClass() {
    int i = this.classId;
    Object obj = this.data;
    switch (i) {
      case 0:
        // For a file the class comes from the stored File itself, so a File subclass reports its
        // own class.
        return ((File) obj).getClass();
      case 1:
        return Bitmap.class;
      case 2:
        return byte[].class;
      default:
        // Animated drawables report the broader Drawable class, not AnimatedImageDrawable.
        return Drawable.class;
    }
  }

  public final int getSize() {
    int i = this.classId;
    Object obj = this.data;
    switch (i) {
      case 0:
        // A file counts as size 1, whatever its length on disk.
        return 1;
      case 1:
        return Util.getBitmapByteSize((Bitmap) obj);
      case 2:
        return ((byte[]) obj).length;
      default:
        // Estimated as two full ARGB_8888 frames at 4 bytes per pixel; a 100x50 drawable gives
        // 100*50*4*2 = 40000 bytes.
        int intrinsicWidth = ((AnimatedImageDrawable) obj).getIntrinsicWidth();
        int intrinsicHeight = ((AnimatedImageDrawable) obj).getIntrinsicHeight() * intrinsicWidth;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        return Util.getBytesPerPixel(config) * intrinsicHeight * 2;
    }
  }

  public final void recycle() {
    int i = this.classId;
    Object obj = this.data;
    switch (i) {
      case 0:
      case 1:
      case 2:
        break;
      // The animation is stopped and its callbacks removed, so nothing stays registered on the
      // drawable after release.
      default:
        ((AnimatedImageDrawable) obj).stop();
        ((AnimatedImageDrawable) obj).clearAnimationCallbacks();
        break;
    }
  }
}
