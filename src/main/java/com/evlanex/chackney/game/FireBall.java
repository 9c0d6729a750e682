/*
 * A 32-pixel hazard that moves 2 pixels per tick and turns back at either end of the span given by
 * its map object.
 */
package com.evlanex.chackney.game;

/**
 * A fireball that patrols horizontally across its map object's width, turning at each end.
 */
public class FireBall extends Tile
{
	private static final int SIZE = 32;
	private int left, right, velocityX = 2;

	public FireBall(int x, int y, int width)
	{
		super("fireball.png", SIZE, SIZE, SpriteID.FireBall);
		setKillWidth(SIZE);
		setKillHeight(SIZE);
		left = x;
		// The right limit is the last x at which the whole ball still fits inside the object: x
		// 100 with width 96 gives 164.
		right = x + width - SIZE;
		setX(x);
		setY(y);
	}
	@Override
	public void tick()
	{
		setX(getX() + velocityX);
		// The test uses <= and >= rather than ==, so a step past a limit still turns the ball; it
		// then walks back inside on the next tick.
		if(getX() <= left || getX() >= right)
			velocityX = -velocityX;
		super.tick();
	}
}
