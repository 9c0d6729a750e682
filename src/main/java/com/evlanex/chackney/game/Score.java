/*
 * A GameObject that draws "Score: n" at a fixed point in bold 22 pt Dialog, cycling the text
 * through eight colours; points are added through incScore.
 */
package com.evlanex.chackney.game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Score extends GameObject
{
	private int x, y;
	private Font font = null;
	private int score = 0, color = 0, delay = 0;
	
	private Color c[] = {Color.black, Color.blue, Color.red, 
			             Color.pink, Color.green, Color.cyan, 
			             Color.yellow, Color.white};
	
	public Score(int x, int y)
	{
		super(x,y);
		this.x = x;this.y = y;
		font = new Font("Dialog",Font.BOLD, 22);
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
     public void incScore(int i)
     {
         this.score += i;
     }
	@Override
	public void render(Graphics g) 
	{
		g.setColor(c[color]);
		g.setFont(font);
		g.drawString(String.format("Score: %d",score), x, y);		
		super.render(g);
	}

	@Override
	public void tick() 
	{
		// Colour steps every third tick, and the post-increment check resets only after index 7,
		// so all eight entries are used.
		if(delay++ > 1)
		{
			delay = 0;
			if(color++ >= 7)
			   color = 0;			
		}		
		super.tick();
	}	
}
