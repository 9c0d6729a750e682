/*
 * Holds one map tile: a Sprite of one or more frames scaled to the tile's size, a bounding
 * rectangle per frame in world coordinates, and gameplay values that TileSet fills in (points,
 * health, top and bottom flags). tick steps through the frames, render draws the current one, and
 * getRect reports that frame's bounds. Moving the tile with setX or setY recomputes the bounds of
 * every frame from its frame image.
 */
package com.evlanex.chackney.game;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.imageio.ImageIO;

public class Tile extends GameObject implements Cloneable {
	private Sprite image = null;
	/**
	 * One rectangle per frame, null until setX or setY first runs updateMinBounds; it is public so
	 * TileSet can give each clone its own copy of the array.
	 */
	public Rectangle[] minBounds = null;
	
	private int points = 0;
	private int health = 0;
	private String fileName = null;
	private int currentFrame = 0;
	private int frameDelay = 0;
	private Random r = null;
	/**
	 * Frame count fixed at construction; it sizes both the Sprite and minBounds.
	 */
	private int maxFrames;
	private boolean top = false;
	private boolean bottom = false;

	
	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public boolean isBottom() {
		return bottom;
	}

	public void setBottom(boolean bottom) {
		this.bottom = bottom;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getHealth() {
		return health;
	}

	


	public void setHealth(int health) {
		this.health = health;
	}
	
	public int getPoints() {
		return points;
	}

	


	public void setPoints(int points) {
		this.points = points;
	}

	/**
	 * super.clone copies fields by reference, so a clone shares this tile's Sprite, Random and
	 * minBounds array unless the caller replaces them, as TileSet.cloneTileByID does for
	 * minBounds.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	// Recomputes each frame's tight bounds, translated to the tile's position
	private void updateMinBounds() {
		for(int i = 0 ; i < maxFrames ; i++) {
			minBounds[i] = image.getMinBounds(image.getImage(i));
			// The Sprite's bounds are local to the frame image; adding the position turns them
			// into world coordinates, e.g. local x 4 at tile x 64 gives 68.
			minBounds[i].x += getX();
			minBounds[i].y += getY();
		}
	}
	
	@Override
	public void setX(int x) {
		super.setX(x);
		// Keeps bounds in step with position so getRect reflects the move.
		updateMinBounds();
	}
	
	@Override
	public void setY(int y) {
		super.setY(y);
		updateMinBounds();
	}
	
	public void loadSprite(String fileName, int frame) {
		BufferedImage spriteSheet = null;

		File file = new File(fileName);
		// Only the last path element is used, looked up at the classpath root, so any directory in
		// fileName is ignored.
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(file.getName())) {
			spriteSheet = ImageIO.read(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Scaled to this tile's width and height, which both constructors set before any call
		// here.
		image.setImage(frame, spriteSheet.getScaledInstance(super.getWidth(),
		 super.getHeight(), Image.SCALE_SMOOTH));
	}
	/**
	 * Leaves every frame empty; the caller fills frames 0 to maxFrames-1 with loadSprite.
	 */
	public Tile(int maxFrames, int width, int height,SpriteID id) {
		super(id);
		r = new Random();
		setHeight(height);
		setWidth(width);
		image = new Sprite(maxFrames);
		minBounds = new Rectangle[maxFrames];
		this.maxFrames = maxFrames;
		
	}
	
	public void setRandomFrame() {
		// Gives an index from 0 to maxFrames-1, so animated tiles placed side by side can start
		// out of step.
		currentFrame = r.nextInt(maxFrames);
	}
	
	/**
	 * Width and height are set before loadSprite because the image is scaled to them.
	 */
	public Tile(String fileName, int width, int height,SpriteID id) {
		super(id);
		this.fileName = fileName;
		r = new Random();
		setHeight(height);
		setWidth(width);
		image = new Sprite(1);
		minBounds = new Rectangle[1];
		maxFrames = 1;
		loadSprite(fileName,0);
	}
	
	


	public Rectangle getRect() {
		// Null if the tile has not yet been positioned.
		return minBounds[currentFrame];
	}

	@Override
	public void tick() {
		// Post-increment compares the old value, so the frame advances once the counter has
		// reached 7, that is once every 8 ticks, wrapping to frame 0 after the last frame.
		if (frameDelay++ > 6) {
			frameDelay = 0;
			if (currentFrame+1 >= image.getNumFrames())
				currentFrame = 0;
			else
				currentFrame++;
		}
		super.tick();
	}

	@Override
	public void render(Graphics g) {
		// The image is drawn with its y shifted up by Game.winYOffset, while minBounds stays
		// unshifted.
		g.drawImage(image.getImage(currentFrame), getX(), getY()-Game.winYOffset, null);

		super.render(g);	
	}

}
