/*
 * Places a 32x48 hazard at the position the map gives, with a kill box that covers the whole
 * sprite.
 */
package com.evlanex.chackney.game;

/**
 * The burning oil barrel, a hazard that stays where the map puts it.
 */
public class Bluefire extends Tile
{
	private static final int WIDTH = 32, HEIGHT = 48;

	public Bluefire(int x, int y)
	{
		super("oilbarrel.png", WIDTH, HEIGHT, SpriteID.OilBarrel);
		setKillWidth(WIDTH);
		setKillHeight(HEIGHT);
		setX(x);
		setY(y);
	}
}
