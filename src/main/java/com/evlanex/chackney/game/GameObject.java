/*
 * Holds the state that every game entity shares: a world position, a size, a kill box given as an
 * offset and size from that position, and an optional ellipse that is also relative to it.
 * Collision compares kill boxes in world coordinates. tick does nothing here. render draws only
 * the debug outlines, shifted up by Game.winYOffset so they follow the view.
 */
package com.evlanex.chackney.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * Base of everything in the game list: a position, a size, a kill box and ellipse relative to
 * the position, and the SpriteID that tells the kind apart.
 */
public class GameObject
{
	/**
	 * killX and killY default to 0, so a kill box set only by its width and height starts at the
	 * object's top-left corner.
	 */
	private int x, y, width, height, killX, killY, killWidth, killHeight, killRadius;
	private Ellipse2D ellipse = null;
	private SpriteID spriteID = null;

	// The constructors set the fields directly, since Tile overrides setX and setY.
	public GameObject(int x, int y, SpriteID spriteID)
	{
		this.x = x;this.y = y;
		this.spriteID = spriteID;
	}
	public GameObject(int x, int y)
	{
		this(x, y, null);
	}
	public GameObject(SpriteID spriteID)
	{
		this(0, 0, spriteID);
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public SpriteID getSpriteID() {
		return spriteID;
	}
	public void setKillX(int killX) {
		this.killX = killX;
	}
	public void setKillY(int killY) {
		this.killY = killY;
	}
	public void setKillWidth(int killWidth) {
		this.killWidth = killWidth;
	}
	public void setKillHeight(int killHeight) {
		this.killHeight = killHeight;
	}
	public void setKillRadius(int killRadius) {
		this.killRadius = killRadius;
	}
	public void setEllipse(Ellipse2D ellipse) {
		this.ellipse = ellipse;
	}
	/**
	 * The kill box in world coordinates.
	 */
	public Rectangle getKillBox()
	{
		// A new Rectangle on every call, so callers may change it freely.
		return new Rectangle(x + killX, y + killY, killWidth, killHeight);
	}
	public boolean isCollision(GameObject o)
	{
		// Rectangle.intersects needs a real overlap. Boxes that only share an edge, such as one at
		// x 0 with width 20 and one at x 20, do not collide.
		return getKillBox().intersects(o.getKillBox());
	}
	public boolean isDebug()
	{
		return Game.debug;
	}
	public void tick()
	{
	}
	public void render(Graphics g)
	{
		if(isDebug())
		{
			Rectangle r = getKillBox();
			g.setColor(Color.red);
			// Only y is shifted, because the view scrolls vertically only.
			g.drawRect(r.x, r.y - Game.winYOffset, r.width, r.height);
			// The ellipse's x and y are an offset from the object, in the same way as killX and
			// killY.
			if(ellipse != null)
				((Graphics2D)g).draw(new Ellipse2D.Double(x + ellipse.getX(), y + ellipse.getY() - Game.winYOffset,
						ellipse.getWidth(), ellipse.getHeight()));
		}
	}
}
