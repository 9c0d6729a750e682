/*
 * Draws health as a 200x16 bar in screen coordinates, not moved by the view scroll: red
 * underneath, and green on top sized to the share of health left.
 */
package com.evlanex.chackney.game;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The player's health, drawn as a bar at a fixed position.
 */
public class Health extends GameObject
{
	private static final int BAR_WIDTH = 200, BAR_HEIGHT = 16;
	private double maxHealth = 100, health = maxHealth;

	public Health(int x, int y)
	{
		super(x,y);
	}
	public double getHealth() {
		return health;
	}
	public void setHealth(double health) {
		this.health = health;
	}
	public double getMaxHealth() {
		return maxHealth;
	}
	@Override
	public void render(Graphics g)
	{
		g.setColor(Color.red);
		g.fillRect(getX(), getY(), BAR_WIDTH, BAR_HEIGHT);
		g.setColor(Color.green);
		// The green width is 200 times health over max: 50 of 100 gives 100 pixels, and 97.5 gives
		// 195 after truncation.
		g.fillRect(getX(), getY(), (int)(BAR_WIDTH * health / maxHealth), BAR_HEIGHT);
		super.render(g);
	}
}
