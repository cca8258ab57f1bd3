package com.example.rockbolt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part for SurfaceView: on a device its holder lends a canvas over the screen;
 * Robolectric's lends none, so this one lends a canvas over a bitmap and keeps the last frame. Its
 * surface is ready from the start, as a device's is once the view is on screen.
 */
@Implements(SurfaceView.class)
public class DrawingSurfaceView extends ShadowSurfaceView {

    static Bitmap frame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            frame = Bitmap.createBitmap(dirty.width(), dirty.height(), Bitmap.Config.ARGB_8888);
            return new Canvas(frame);
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(new Rect(0, 0, 1024, 600));
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
