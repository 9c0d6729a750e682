/*
 * Checks the lower-level rules the game relies on, outside a running Game: what TileSet reads from
 * tiles.tsx for given ids, that tile copies keep separate positions, tight opaque bounds, kill-box
 * overlap and both clamp overloads.
 */
package com.evlanex.chackney.game;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The rules that the jobs rest on: the tileset's properties and animations, copies of tiles,
 * tight bounds, kill box collisions and clamping.
 */
public class RulesTest
{
	@Test
	public void tileSetReadsPropertiesAndAnimations() throws CloneNotSupportedException
	{
		TileSet set = new TileSet("tiles.tsx", 1);
		assertEquals(SpriteID.Platform, set.cloneTileByID(1).getSpriteID());
		Tile top = set.cloneTileByID(2), bottom = set.cloneTileByID(4);
		assertTrue(top.isTop() && !top.isBottom() && bottom.isBottom() && !bottom.isTop());
		assertEquals(SpriteID.Ladder, bottom.getSpriteID());
		// Ids 2 and 4 are the top and bottom ends of a ladder, 7 is worth 10 points, 10 gives 25
		// health, and 11 is a plain Tile whose health reads -1.
		assertEquals(10, set.cloneTileByID(7).getPoints());
		assertEquals(25, set.cloneTileByID(10).getHealth());
		assertEquals(-1, set.cloneTileByID(11).getHealth());
		assertEquals(SpriteID.Tile, set.cloneTileByID(11).getSpriteID());

		Tile coin = set.cloneTileByID(7);
		coin.setX(0);
		int first = colour(coin);
		// After eight ticks the coin shows a different colour at its centre, so its animation has
		// moved on.
		for(int i=0; i < 8; i++)
			coin.tick();
		assertNotEquals(first, colour(coin));
	}
	private int colour(Tile t)
	{
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		// The view offset is zeroed so that world y 0 lands on the image.
		Game.winYOffset = 0;
		t.render(image.getGraphics());
		return image.getRGB(16, 16);
	}

	@Test
	public void clonesKeepTheirOwnBounds() throws CloneNotSupportedException
	{
		TileSet set = new TileSet("tiles.tsx", 1);
		Tile a = set.cloneTileByID(1), b = set.cloneTileByID(1);
		a.setX(0);
		a.setY(0);
		b.setX(64);
		b.setY(32);
		// Two copies of the same tile report different rectangles, so copies do not share
		// position.
		assertEquals(new Rectangle(0, 0, 32, 32), a.getRect());
		assertEquals(new Rectangle(64, 32, 32, 32), b.getRect());
	}

	@Test
	public void minBoundsHugTheOpaquePixels()
	{
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(2, 3, 0xff000000);
		// An alpha of 1 still counts as opaque, so the nearly transparent pixel at (5,7) sets the
		// far corner.
		image.setRGB(5, 7, 0x01ffffff);
		assertEquals(new Rectangle(2, 3, 4, 5), new Sprite(1).getMinBounds(image));
	}

	@Test
	public void collisionNeedsOverlappingKillBoxes()
	{
		GameObject a = new GameObject(0, 0), b = new GameObject(20, 0);
		a.setKillWidth(20);
		a.setKillHeight(20);
		b.setKillWidth(20);
		b.setKillHeight(20);
		assertFalse(a.isCollision(b));
		// Touching edges at x 20 do not collide. Moving b's kill box left by 1 makes the boxes
		// overlap.
		b.setKillX(-1);
		assertTrue(a.isCollision(b));
	}

	@Test
	public void clampKeepsValuesInRange()
	{
		assertEquals(0, Game.clamp(-5, 0, 10));
		assertEquals(10, Game.clamp(15, 0, 10));
		assertEquals(7, Game.clamp(7, 0, 10));
		assertEquals(0.5, Game.clamp(0.5, 0, 100), 0);
		// The double overload clamps without rounding: 100.5 becomes 100.0, and 0.5 stays 0.5.
		assertEquals(100, Game.clamp(100.5, 0, 100), 0);
	}
}
