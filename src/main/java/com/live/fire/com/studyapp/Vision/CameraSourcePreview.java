/*
 * Shows a camera preview in a square SurfaceView. The camera starts only when both a source has
 * been set and the surface exists. Whichever of setCameraSource, surfaceCreated or onLayout
 * happens last triggers the start through startCameraIfReady. The sourceSet and surfaceReady flags
 * are shared with the inner surface callback.
 */
package com.live.fire.com.studyapp.Vision;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
  public Context context;
  public SurfaceView surfaceView;
  /**
   * Set by setCameraSource and cleared once the camera starts, so each source is started only
   * once.
   */
  public boolean sourceSet;
  /**
   * Follows the surface lifecycle through SurfaceCallback.
   */
  public boolean surfaceReady;
  public CameraSource cameraSource;

  public CameraSourcePreview(Context context) {
    super(context);
    this.context = context;
    this.sourceSet = false;
    this.surfaceReady = false;

    this.surfaceView = new SurfaceView(context);
    this.surfaceView.getHolder().addCallback(new CameraSourcePreview.SurfaceCallback());

    addView(this.surfaceView);
  }

  public final void startCameraIfReady() throws IOException {
    if (this.sourceSet && this.surfaceReady) {
      this.cameraSource.start(this.surfaceView.getHolder());
      // Without this reset, every later layout pass would call start again on the same source.
      this.sourceSet = false;
    }
  }

  public void stopCameraSource() {
    if (this.cameraSource != null) {
      this.cameraSource.b();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The orientation is only logged and does not affect the layout.
    int orientation = context.getResources().getConfiguration().orientation;

    if (orientation != Configuration.ORIENTATION_LANDSCAPE
        && orientation != Configuration.ORIENTATION_PORTRAIT) {
      Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
    }

    final int layoutWidth = right - left;
    final int layoutHeight = bottom - top;

    // Computes height and width for potentially doing fit width.
    int childWidth = layoutWidth;
    // The child is square. For example, 800 by 600 first gives 800 by 800, which is too tall, so it
    // becomes 600 by 600.
    int childHeight = layoutWidth;

    // If height is too tall using fit width, does fit height instead.
    if (childHeight > layoutHeight) {
      childHeight = layoutHeight;
      childWidth = layoutHeight;
    }

    // Every child is placed at the top-left with the same square size.
    for (int i = 0; i < getChildCount(); ++i) {
      getChildAt(i).layout(0, 0, childWidth, childHeight);
    }

    try {
      startCameraIfReady();
    } catch (IOException e) {
      Log.e("CameraSourcePreview", "Could not start camera source.", e);
    }
  }

  /**
   * On null, stopCameraSource acts on the previous source, which is still stored, before the field
   * is cleared.
   */
  public void setCameraSource(CameraSource cameraSource) throws IOException {
    if (cameraSource == null) {
      stopCameraSource();
    }

    this.cameraSource = cameraSource;

    if (this.cameraSource != null) {
      this.sourceSet = true;
      startCameraIfReady();
    }
  }

  /**
   * Nulling the field makes later stopCameraSource and release calls do nothing.
   */
  public void releaseCameraSource() {
    if (this.cameraSource != null) {
      this.cameraSource.a();
      this.cameraSource = null;
    }
  }

  private class SurfaceCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder surface) {
      surfaceReady = true;
      try {
        startCameraIfReady();
      } catch (IOException e) {
        Log.e("CameraSourcePreview", "Could not start camera source.", e);
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surface) {
      // After this, a new surface must be created before the camera can start again.
      surfaceReady = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
  }
}
