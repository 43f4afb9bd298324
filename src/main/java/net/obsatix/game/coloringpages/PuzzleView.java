package net.obsatix.game.coloringpages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * The picture being coloured, drawn scaled to fit the view. A touch fills the touched area or,
 * with a pen, draws the finger's path; MainActivity.viewState picks which.
 */
public class PuzzleView extends View {

	public static Bitmap currentImage;
	public static Bitmap drawingBitmap;
	public static int imageWidth;
	public static int imageHeight;
	public static Paint paint;
	private Bitmap undoBitmap;
	private float lastX, lastY;

	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	static void initStatic() {
		paint = new Paint();
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * Loads picture rawResourceIds[pageIndex] as a fresh page with nothing to undo.
	 */
	void initView() {
		currentImage = BitmapFactory.decodeResource(getResources(), MainActivity.rawResourceIds[MainActivity.pageIndex]);
		imageWidth = currentImage.getWidth();
		imageHeight = currentImage.getHeight();
		drawingBitmap = currentImage.copy(Bitmap.Config.ARGB_8888, true);
		undoBitmap = null;
		MainActivity.imageChanged = false;
		invalidate();
	}

	void undo() {
		if (undoBitmap == null)
			return;
		drawingBitmap = undoBitmap;
		undoBitmap = null;
		invalidate();
	}

	private float scale() {
		return Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float scale = scale();
		canvas.translate((getWidth() - imageWidth * scale) / 2, (getHeight() - imageHeight * scale) / 2);
		canvas.scale(scale, scale);
		canvas.drawBitmap(drawingBitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float scale = scale();
		float x = (event.getX() - (getWidth() - imageWidth * scale) / 2) / scale;
		float y = (event.getY() - (getHeight() - imageHeight * scale) / 2) / scale;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A touch that starts outside the picture, and the rest of its gesture, do nothing.
			if (x < 0 || y < 0 || x >= imageWidth || y >= imageHeight)
				return false;
			undoBitmap = drawingBitmap.copy(Bitmap.Config.ARGB_8888, true);
			MainActivity.imageChanged = true;
			if (MainActivity.viewState == MainActivity.COLORING_FILL)
				fill((int) x, (int) y);
		} else if (MainActivity.viewState != MainActivity.COLORING_FILL) {
			paint.setStrokeWidth((MainActivity.viewState - MainActivity.COLORING_FILL) * 4);
			new Canvas(drawingBitmap).drawLine(lastX, lastY, x, y, paint);
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	/**
	 * Gives the area joined to (x, y) that has its colour, up, down, left and right, the pen's
	 * colour.
	 */
	private static void fill(int x, int y) {
		int[] pixels = new int[imageWidth * imageHeight];
		drawingBitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		int target = pixels[y * imageWidth + x];
		int color = paint.getColor();
		if (target == color)
			return;
		ArrayDeque<Integer> todo = new ArrayDeque<>();
		todo.push(y * imageWidth + x);
		while (!todo.isEmpty()) {
			int p = todo.pop();
			if (pixels[p] != target)
				continue;
			pixels[p] = color;
			if (p % imageWidth > 0)
				todo.push(p - 1);
			if (p % imageWidth < imageWidth - 1)
				todo.push(p + 1);
			if (p >= imageWidth)
				todo.push(p - imageWidth);
			if (p + imageWidth < pixels.length)
				todo.push(p + imageWidth);
		}
		drawingBitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
	}
}
