/*
 * Keeps a fixed number of animation frames by index and measures the opaque area of an image.
 * getKillBox returns that area for a frame, relative to the frame's top-left corner.
 */
package com.evlanex.chackney.game;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.PixelGrabber;

/**
 * The frames of one animation.
 */
public class Sprite
{
	private Image images[] = null;

	public Sprite(int frames)
	{
		images = new Image[frames];
	}
	public void setImage(int i, Image image) {
		images[i] = image;
	}
	public Image getImage(int i) {
		return images[i];
	}
	public int getNumFrames() {
		return images.length;
	}
	/**
	 * The tight box around the image's non-transparent pixels, relative to the image.
	 */
	public Rectangle getMinBounds(Image image)
	{
		int w = image.getWidth(null), h = image.getHeight(null);
		int pixels[] = new int[w * h];
		try {new PixelGrabber(image, 0, 0, w, h, pixels, 0, w).grabPixels();}
		catch (InterruptedException e) {e.printStackTrace();}

		// The minimums start past the image and the maximums before it, so the first opaque pixel
		// sets all four.
		int minX = w, minY = h, maxX = -1, maxY = -1;
		for(int y=0; y < h; y++)
			for(int x=0; x < w; x++)
				if((pixels[y * w + x] >>> 24) != 0)
				{
					minX = Math.min(minX, x);maxX = Math.max(maxX, x);
					minY = Math.min(minY, y);maxY = Math.max(maxY, y);
				}
		// The ends are inclusive, hence the +1: opaque pixels at (2,3) and (5,7) give x 2, y 3,
		// width 4, height 5. A fully transparent image gives a negative width and height.
		return new Rectangle(minX, minY, maxX - minX + 1, maxY - minY + 1);
	}
	/**
	 * The min bounds of frame i, relative to the sprite.
	 */
	public Rectangle getKillBox(int i)
	{
		return getMinBounds(images[i]);
	}
}
