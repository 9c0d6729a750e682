/*
 * Plays the shipped level1 map through Game.tick without a window. It drives the player by handing
 * key events straight to its listener, then checks positions, object counts and the static score
 * and health. Each test starts from a new Game, which resets score, health and the view; setUp
 * also clears debug, then runs 60 ticks so the player has landed before the test acts. The
 * coordinates and counts belong to this map and to the player's speeds.
 */
package com.evlanex.chackney.game;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the game, played on the shipped map through Game's own tick as the loop runs it.
 */
public class GameTest
{
	/* on the shipped map: the floor's top, where the player stands on it, and ladder A */
	private static final int FLOOR_Y = 896 - 56, LADDER_X = 816;
	private Game game;
	private Player player;

	@Before
	public void setUp()
	{
		Game.debug = false;
		game = new Game();
		player = game.player;
		// Sixty ticks let the player fall from START_Y to the floor.
		ticks(60);
	}
	private void ticks(int n)
	{
		for(int i=0; i < n; i++)
			game.tick();
	}
	private void press(int key)
	{
		// Calling the listener directly, with the game as the event source, needs no window focus
		// or event queue.
		player.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	private void release(int key)
	{
		player.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}
	private long count(SpriteID id)
	{
		return game.gObj.stream().filter(o -> o.getSpriteID() == id).count();
	}
	private GameObject fireBall()
	{
		return game.gObj.stream().filter(o -> o.getSpriteID() == SpriteID.FireBall).findFirst().get();
	}
	private void moveTo(int x, int y)
	{
		player.setX(x);
		player.setY(y);
		// One tick after the move lets collisions at the new spot take effect.
		game.tick();
	}

	@Test
	public void levelLoadsTheMap()
	{
		// The level's own star count and the stars actually in the list are checked separately.
		assertEquals(3, game.level.getNumStars());
		assertEquals(3, count(SpriteID.Star));
		assertEquals(1, count(SpriteID.OilBarrel));
		assertEquals(1, count(SpriteID.FireBall));
		assertEquals(1, count(SpriteID.Door));
		assertEquals(20, count(SpriteID.Ladder));
		Tile floor = (Tile)game.gObj.stream().filter(o -> o.getSpriteID() == SpriteID.Platform
				&& o.getY() == 896).findFirst().get();
		// getRect follows the tile's own position: this copy is at 896.
		assertEquals(896, floor.getRect().y);
	}

	@Test
	public void fallsRunsAndJumps()
	{
		assertEquals(FLOOR_Y, player.getY());
		press(KeyEvent.VK_RIGHT);
		ticks(11);
		release(KeyEvent.VK_RIGHT);
		// Eleven ticks of running move the player 30 pixels right of the start.
		assertEquals(Game.START_X + 30, player.getX());
		press(KeyEvent.VK_SPACE);
		ticks(20);
		// After 20 ticks holding space, the player is 38 pixels above the floor. After 60 more
		// ticks released, it rests 2 pixels below FLOOR_Y.
		assertEquals(FLOOR_Y - 38, player.getY());
		release(KeyEvent.VK_SPACE);
		ticks(60);
		assertEquals(FLOOR_Y + 2, player.getY());
	}

	@Test
	public void climbsLadderUpAndDownAndWalksOffBothEnds()
	{
		moveTo(LADDER_X, FLOOR_Y);
		press(KeyEvent.VK_UP);
		ticks(120);
		release(KeyEvent.VK_UP);
		// Holding up on ladder A for 120 ticks climbs to 660. Holding down stops at 838, two
		// pixels above FLOOR_Y, and walking right off the ladder then settles on the floor.
		assertEquals(660, player.getY());
		press(KeyEvent.VK_DOWN);
		ticks(120);
		release(KeyEvent.VK_DOWN);
		assertEquals(838, player.getY());
		press(KeyEvent.VK_RIGHT);
		ticks(10);
		assertEquals(FLOOR_Y, player.getY());
		// After a second climb, walking right leaves the player standing on the platform whose top
		// is at 736.
		player.setX(LADDER_X);
		release(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_UP);
		ticks(120);
		release(KeyEvent.VK_UP);
		press(KeyEvent.VK_RIGHT);
		ticks(30);
		assertEquals(736 - 56, player.getY());
	}

	@Test
	public void throwsAtMostThreeKunaiAndGetsThemBack()
	{
		// Each throw is a press, a tick, a release and a tick. Only three of the four throws make
		// a kunai.
		for(int i=0; i < 4; i++)
		{
			press(KeyEvent.VK_M);
			game.tick();
			release(KeyEvent.VK_M);
			game.tick();
		}
		assertEquals(3, count(SpriteID.Kunai));
		// 130 ticks at 8 pixels is 1040 pixels, more than the window's width, so every kunai
		// leaves and each gives its throw back.
		ticks(130);
		assertEquals(0, count(SpriteID.Kunai));
		assertEquals(0, player.getKunaiThrown());

		// on the fireball's platform, left of its patrol
		moveTo(100, 576 - 56);
		// A throw toward the fireball removes both the fireball and the kunai, and frees the throw
		// again.
		press(KeyEvent.VK_M);
		ticks(80);
		assertEquals(0, count(SpriteID.FireBall));
		assertEquals(0, count(SpriteID.Kunai));
		assertEquals(0, player.getKunaiThrown());
	}

	@Test
	public void viewFollowsThePlayerAndScrollsWithQAndA()
	{
		int view = Game.winYOffset;
		player.setY(view + 100);
		// setY itself moves the view: placing the player 100 pixels below the top of the view
		// lowers winYOffset by 2 without a tick.
		assertEquals(view - 2, Game.winYOffset);
		press(KeyEvent.VK_Q);
		ticks(10);
		release(KeyEvent.VK_Q);
		// Ten ticks of Q lower winYOffset by another 80, and ten ticks of A raise it by 80 again.
		assertEquals(view - 82, Game.winYOffset);
		press(KeyEvent.VK_A);
		ticks(10);
		assertEquals(view - 2, Game.winYOffset);
	}

	@Test
	public void picksUpCoinsFirstAidAndStarsOnce()
	{
		press(KeyEvent.VK_RIGHT);
		ticks(80);
		// Running right for 80 ticks picks up coins worth 20 points and leaves two coins in the
		// list.
		assertEquals(20, Game.score.getScore());
		assertEquals(2, count(SpriteID.Coin));

		// From 50, the first aid near (470, 680) adds 25 and leaves the list. The star at (370,
		// 680) is removed without changing the score.
		Game.health.setHealth(50);
		moveTo(470, 680);
		assertEquals(75, Game.health.getHealth(), 0);
		assertEquals(0, count(SpriteID.FirstAid));
		moveTo(370, 680);
		assertEquals(2, count(SpriteID.Star));
		assertEquals(20, Game.score.getScore());
	}

	@Test
	public void doorCompletesTheLevelOnlyAfterTheLastStar()
	{
		// The door at (950, 200) does nothing at first. After the player visits (370,680),
		// (50,520) and (950,360), the same door completes the level.
		moveTo(950, 200);
		assertFalse(game.level.isComplete());
		moveTo(370, 680);
		moveTo(50, 520);
		moveTo(950, 360);
		moveTo(950, 200);
		assertTrue(game.level.isComplete());

		// Once the level is complete, Game.tick returns early, so the fireball stops moving.
		int x = fireBall().getX();
		ticks(5);
		assertEquals(x, fireBall().getX());
	}

	@Test
	public void hazardsDrainHealthAndItKillsAtZero()
	{
		moveTo(500, FLOOR_Y);
		// Health falls by 1, then by 1.5, then by 0.5 as the player is placed at each of the three
		// spots.
		assertEquals(99, Game.health.getHealth(), 0);
		moveTo(900, 680);
		assertEquals(97.5, Game.health.getHealth(), 0);
		GameObject f = fireBall();
		moveTo(f.getX(), 520);
		assertEquals(97, Game.health.getHealth(), 0);

		// At 1 health, one more hit brings health to 0. The player then sits 8 pixels lower, and
		// the right arrow no longer moves it.
		Game.health.setHealth(1);
		moveTo(500, FLOOR_Y);
		assertEquals(0, Game.health.getHealth(), 0);
		assertEquals(FLOOR_Y + 8, player.getY());
		press(KeyEvent.VK_RIGHT);
		ticks(10);
		assertEquals(500, player.getX());
	}

	@Test
	public void scoreColourCycles()
	{
		// 60 ticks have passed: the colour has moved 20 times, to the fifth of eight
		assertEquals(Color.green.getRGB(), scoreColour());
		// The colour advances once every 3 ticks: 3 ticks give cyan, 6 more give white, and 3 more
		// give black.
		ticks(3);
		assertEquals(Color.cyan.getRGB(), scoreColour());
		ticks(6);
		assertEquals(Color.white.getRGB(), scoreColour());
		ticks(3);
		assertEquals(Color.black.getRGB(), scoreColour());
	}
	private int scoreColour()
	{
		BufferedImage image = new BufferedImage(Game.WIDTH, 40, BufferedImage.TYPE_INT_ARGB);
		Game.score.render(image.getGraphics());
		// The scan goes column by column from the left and returns the first fully opaque pixel.
		// The image starts transparent, so that pixel is one the score drew.
		for(int x=0; x < Game.WIDTH; x++)
			for(int y=0; y < 40; y++)
				if(image.getRGB(x, y) >>> 24 == 255)
					return image.getRGB(x, y);
		return 0;
	}

	@Test
	public void debugDrawsKillBoxesAndFootBox()
	{
		// The pixel at (x+16, y+61) on screen turns green only with debug on, and with debug on
		// the player's top-left corner is outlined in red.
		int footX = player.getX() + 16, footY = player.getY() + 61 - Game.winYOffset;
		assertNotEquals(Color.green.getRGB(), frame().getRGB(footX, footY));
		Game.debug = true;
		BufferedImage image = frame();
		assertEquals(Color.green.getRGB(), image.getRGB(footX, footY));
		assertEquals(Color.red.getRGB(), image.getRGB(player.getX(), player.getY() - Game.winYOffset));
	}
	private BufferedImage frame()
	{
		BufferedImage image = new BufferedImage(Game.WIDTH, Game.HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		game.render(g);
		g.dispose();
		return image;
	}
}
