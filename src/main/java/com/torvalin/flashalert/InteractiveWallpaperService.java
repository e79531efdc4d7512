/*
 * Live wallpaper that draws glowing circles where the user touches. Each touch-down or move event
 * adds a particle with a random colour and drift, then repaints at once. Every repaint clears the
 * surface to black, moves each particle one step, draws it, and drops the particles that left the
 * surface. The surface size is held on the service and updated in onSurfaceChanged, and
 * Particle.update reads it for its bounds test. Particles move only during a repaint, and repaints
 * happen on surface creation and on touch.
 */
package com.torvalin.flashalert;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InteractiveWallpaperService extends WallpaperService {

    private int surfaceWidth;
    private int surfaceHeight;

    @Override
    public Engine onCreateEngine() {
        return new InteractiveEngine();
    }

    private class InteractiveEngine extends Engine {

        /**
         * One Paint is shared by all particles; each draw sets its own shader and clears it
         * afterwards.
         */
        private Paint paint = new Paint();
        /**
         * Particles are kept in creation order. Touch appends to the list, and Particle.draw
         * removes off-screen particles while onDraw is iterating.
         */
        private List<Particle> particles = new ArrayList<>();

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            invalidate();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surfaceWidth = width;
            surfaceHeight = height;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                createParticle(event.getX(), event.getY());
                invalidate();
            }
        }

        private void createParticle(float x, float y) {
            // Each velocity is uniform in [-2, 2) pixels per frame; for example, Math.random() =
            // 0.75 gives 0.75 * 4 - 2 = 1.0.
            float velocityX = (float) (Math.random() * 4 - 2);
            float velocityY = (float) (Math.random() * 4 - 2);
            int color = getRandomColor();
            Particle particle = new Particle(x, y, velocityX, velocityY, 20, color);
            particles.add(particle);
        }

        private int getRandomColor() {
            Random random = new Random();
            // Alpha is fixed at 255 so every particle is opaque; each colour channel is drawn from
            // 0 to 255.
            int alpha = 255;
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);
            return Color.argb(alpha, red, green, blue);
        }

        /**
         * Draws one frame synchronously. lockCanvas can return null while the surface is
         * unavailable, and then nothing is drawn. The finally block posts only a canvas that was
         * locked, and it releases the surface even if drawing throws.
         */
        private void invalidate() {
            if (getSurfaceHolder() != null) {
                Canvas canvas = null;
                try {
                    canvas = getSurfaceHolder().lockCanvas();
                    if (canvas != null) {
                        onDraw(canvas);
                    }
                } finally {
                    if (canvas != null) {
                        getSurfaceHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        public void onDraw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            for (int i = 0; i < particles.size(); i++) {
                Particle particle = particles.get(i);
                particle.update();
                particle.draw(canvas, paint);
                // A particle that left the list moved the next one to index i.
                if (i == particles.size() || particles.get(i) != particle) {
                    // For example, with [A, B, C] and B off-screen at i = 1: B is removed, index 1
                    // now holds C, i drops to 0, and the loop increment brings it back to 1 so
                    // that C is drawn.
                    i--;
                }
            }
        }

        private class Particle {
            /**
             * Holds at most this particle. update marks it and draw empties it, so a particle
             * leaving the surface is still drawn once before removal.
             */
            private List<Particle> particlesToRemove = new ArrayList<>();
            float x, y, vx, vy;
            float radius;
            int color;

            Particle(float x, float y, float vx, float vy, float radius, int color) {
                this.x = x;
                this.y = y;
                this.vx = vx;
                this.vy = vy;
                this.radius = radius;
                this.color = color;
            }

            void update() {
                x += vx;
                y += vy;
                // The edges count as inside, so a particle exactly at 0 or at the width stays.
                if (x < 0 || x > surfaceWidth || y < 0 || y > surfaceHeight) {
                    particlesToRemove.add(this);
                }
            }

            void draw(Canvas canvas, Paint paint) {
                // The gradient fades from the particle colour at the centre to black at the
                // 20-pixel radius, blending into the background.
                paint.setShader(new RadialGradient(x, y, radius, color, Color.BLACK, Shader.TileMode.CLAMP));
                canvas.drawCircle(x, y, radius, paint);
                paint.setShader(null);
                particles.removeAll(particlesToRemove);
                particlesToRemove.clear();
            }
        }
    }
}
