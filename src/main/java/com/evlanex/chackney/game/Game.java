/*
 * Builds the level, player, score and health into one shared object list, then runs a fixed-rate
 * loop on the main thread that ticks every object and draws it with double buffering. The
 * constructor's order matters: the level fills the list first, so the player, score and health
 * come after the tiles and are drawn over them. Score, health, winYOffset and debug are static and
 * shared, so objects read them directly without a reference to the Game. Each new Game replaces
 * score and health and resets the view.
 */
package com.evlanex.chackney.game;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Starts the game: a 1024x768 window, the level, the player, and a loop that ticks and then
 * draws every object about 60 times a second. The argument "debug" turns the debug drawing on.
 */
public class Game extends Canvas
{
	public static final int WIDTH = 1024, HEIGHT = 768, START_X = 64, START_Y = 800;
	/**
	 * One sixtieth of a second, truncated to 16666666 nanoseconds.
	 */
	private static final long TICK_NANOS = 1000000000L / 60;
	/* the view's scroll, subtracted from every world y when drawing */
	public static int winYOffset = 0;
	public static Score score = null;
	public static Health health = null;
	static boolean debug = false;

	LinkedList<GameObject> gObj = new LinkedList<>();
	Level level = null;
	Player player = null;

	public Game()
	{
		// Centres the view on the start height: 800 - 384 gives 416.
		winYOffset = START_Y - HEIGHT / 2;
		score = new Score(WIDTH - 160, 30);
		health = new Health(20, 12);
		level = new Level("level1.tmx", gObj);
		player = new Player(START_X, START_Y, gObj, level);
		gObj.add(player);
		gObj.add(score);
		gObj.add(health);
		addKeyListener(player);
	}
	public static int clamp(int value, int min, int max)
	{
		return Math.max(min, Math.min(max, value));
	}
	public static double clamp(double value, double min, double max)
	{
		return Math.max(min, Math.min(max, value));
	}
	/**
	 * Walks a copy of the list, since ticks add and remove objects. Play stops once the level is
	 * complete.
	 */
	public void tick()
	{
		if(level.isComplete())
			return;
		// Iterating a copy lets a tick remove itself or other objects, or add new ones, without
		// breaking the iteration; objects added this tick are first ticked on the next one.
		for(GameObject o : new ArrayList<>(gObj))
			o.tick();
	}
	public void render(Graphics g)
	{
		g.setColor(Color.black);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		// Objects are drawn in list order, so later entries cover earlier ones.
		for(int i=0; i < gObj.size(); i++)
			gObj.get(i).render(g);
		if(level.isComplete())
		{
			g.setColor(Color.white);
			g.setFont(new Font("Dialog", Font.BOLD, 48));
			g.drawString("Level complete", WIDTH / 2 - 170, HEIGHT / 2);
		}
	}
	public static void main(String args[]) throws InterruptedException
	{
		debug = args.length > 0 && args[0].equals("debug");
		Game game = new Game();
		Frame frame = new Frame("Platform game");
		game.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		frame.add(game);
		frame.setResizable(false);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
		game.requestFocus();
		// A buffer strategy needs a displayable canvas, so it is created only after the frame is
		// packed and shown.
		game.createBufferStrategy(2);
		BufferStrategy bs = game.getBufferStrategy();

		// The deadline advances by a fixed step from the start, so a slow frame shortens the next
		// sleep instead of shifting the schedule. When the loop is behind, the sleep is 0.
		long next = System.nanoTime();
		while(true)
		{
			game.tick();
			Graphics g = bs.getDrawGraphics();
			game.render(g);
			g.dispose();
			bs.show();
			next += TICK_NANOS;
			// The division truncates nanoseconds to milliseconds, so a frame can start up to a
			// millisecond early.
			Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1000000));
		}
	}
}
