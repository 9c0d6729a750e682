/*
 * Flies 8 pixels per tick in the direction the player faces when it is thrown. It removes itself,
 * along with the first fireball its kill box touches, on that hit or once it leaves either side of
 * the window. Each removal lowers the player's thrown count by one, which frees a throw.
 */
package com.evlanex.chackney.game;

import java.util.LinkedList;

/**
 * A thrown kunai. It flies the way the player faces until it leaves the world or takes out a
 * fireball, then hands the throw back to the player.
 */
public class Kunai extends Tile
{
	private static final int WIDTH = 32, HEIGHT = 8, SPEED = 8;
	private Player player = null;
	private int velocityX = SPEED;

	public Kunai(int x, int y, Player player)
	{
		super("kunai.png", WIDTH, HEIGHT, SpriteID.Kunai);
		this.player = player;
		if(player.isFlipX())
			velocityX = -SPEED;
		setKillWidth(WIDTH);
		setKillHeight(HEIGHT);
		setX(x);
		setY(y);
	}
	@Override
	public void tick()
	{
		LinkedList<GameObject> gObj = player.getgObj();
		setX(getX() + velocityX);
		// Gone once wholly past the left edge, or once its left side is past the right edge. Only
		// x is checked.
		boolean gone = getX() + WIDTH < 0 || getX() > Game.WIDTH;

		for(int i=0; i < gObj.size() && !gone; i++)
			if(gObj.get(i).getSpriteID() == SpriteID.FireBall && isCollision(gObj.get(i)))
			{
				// Removing by index shifts the later entries down, which is why the loop condition
				// stops once gone is set.
				gObj.remove(i);
				gone = true;
			}
		if(gone)
		{
			gObj.remove(this);
			// The count goes down once per kunai, because the gone branch runs on only one tick
			// before the kunai leaves the list.
			player.setKunaiThrown(player.getKunaiThrown() - 1);
		}
		super.tick();
	}
}
