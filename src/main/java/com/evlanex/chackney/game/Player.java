/*
 * Player is a keyboard-driven platform character. Key events set and clear bits in a direction
 * mask, and tick reads that mask each frame to run a state machine (Idle, Running, Climbing,
 * Jumping, Falling, Dieing). The Running, Jumping and Falling states scan the shared game-object
 * list for platforms, and tick looks for a ladder, to decide landings and state changes; setState
 * swaps the animation sprite and resets per-state counters on entry. After moving, tick clamps x
 * to the window, tests the kill box against hazards and pickups to change the shared health and
 * score, and enters the dying state at zero health. The setY override also scrolls the shared
 * vertical window offset.
 */
package com.evlanex.chackney.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import javax.imageio.ImageIO;

public class Player extends GameObject implements KeyListener 
{
	/**
	 * Each key is one bit, so several held keys can live together in one int mask; WIDTH and
	 * HEIGHT are the sizes loadSprite scales frames to.
	 */
	private static final int LEFT = 0x01, RIGHT = 0x02, UP = 0x04, DOWN = 0x08, JUMP = 0x10, SHOOT = 0x20, 
							 GRAVITY_VELOCITY = 2, WIDTH = 64, HEIGHT = 64;
	private LinkedList<GameObject> gObj = null;
	private Sprite runImage=null, climbImage=null, idleImage=null, jumpImage = null, fallImage = null, dieImage = null;
	private Sprite image = null;
	/**
	 * jumpHeight is the remaining rise of a jump and fallHeight the distance dropped since it
	 * began; kunaiThrown is capped at 3 in tick, and stars is compared with the level's star count
	 * at the door.
	 */
	private int currentFrame = 0, frameCount = 0, direction = 0, windowDirection = 0, jumpHeight = 0,
				fallHeight = 0, kunaiThrown = 0, velocityY = 0, velocityX = 0, stars = 0;
	/**
	 * previousShoot holds last tick's shoot bit so a held key throws only once.
	 */
	private boolean flipX = false, onPlatform = false, previousShoot = false;
	private PlayerState state = PlayerState.Idle;
	private SoundClip jumpSound = null, walkSound[] = null, itemGet = null;
	/**
	 * walkSoundIndex cycles through the three walk clips; walkSoundDelay counts ticks between
	 * steps.
	 */
	private int   walkSoundIndex = 0, walkSoundDelay = 0;
	private Level level = null;
	
	public Player(int x, int y, LinkedList<GameObject> g, Level l)
	{
		super(x,y, SpriteID.Player);
		this.gObj = g;
		this.level = l;
		// Sounds and sprites are loaded before sizing, because the size is read from the first run
		// frame and setState(Falling) needs fallImage.
		jumpSound = new SoundClip("jump.wav");	
		itemGet   = new SoundClip("itemget.wav");
		walkSound = new SoundClip[3];
		
		for(int i=0; i < 3; i++)
			walkSound[i] = new SoundClip("run0" + (i+1) + ".wav");
		/* load sprite sheets */
		climbImage = loadSprite("Climb__00", 10);
		runImage   = loadSprite("Run__00",   10);
		idleImage  = loadSprite("Idle__00",  10);
		jumpImage  = loadSprite("Jump__00",  10);
		fallImage  = loadSprite("Glide__00", 10);
		dieImage   = loadSprite("Dead__00",  10);
		
		setHeight(runImage.getImage(0).getHeight(null));
		setWidth(runImage.getImage(0).getWidth(null));
		/* set the collision box size to be the same as the image size */
		setKillWidth(getWidth());
		setKillHeight(getHeight());
		/* set the collision offsets */
		setKillX(0);
		setKillY(0);
		setKillRadius(24);	
		// A 48 px circle centred in the sprite, matching the kill radius of 24.
		setEllipse(new Ellipse2D.Double((getWidth()/2) - 24, (getHeight()/2) - 24,
				                         48, 48));
		
		
		/* start in the falling state */
		setState(PlayerState.Falling);
	}		
	
	private boolean atBottomOfLadder(Tile ladder)
	{
		// True once the feet plus 10 px reach the ladder's last row; e.g. ladder y=100, height 64,
		// image height 64: y+74 >= 163, so y >= 89.
		if(getY() + getCurrentImage().getHeight(null) + 10 >= ladder.getRect().getY() + ladder.getRect().getHeight() - 1)
		   return true;
		return false;
	}
	private boolean atTopOfLadder(Tile ladder)
	{
    	// True once the feet minus 20 px are at or above the ladder top; e.g. ladder y=100, image
    	// height 64: y <= 56.
    	if(getY() + getCurrentImage().getHeight(null) - 20 <= ladder.getRect().getY())    
           return true;    		
    	return false;
	}
	private void clearDirection(int dir)
	{
		// Clears only the given bits and leaves other held keys set.
		direction &= ~dir;
	}
	/**
	 * Perform the climb state
	 */	
	private void doClimb(Tile ladder)
	{					
		  // Moves 2 px per tick in the held direction and animates; with neither UP nor DOWN held
		  // the player hangs still. At an end tile it leaves climbing only if onPlatform is true,
		  // which still holds the result of the last platform scan, since this method does not
		  // rescan.
		  if((direction & UP) == UP)
		  {
			  if(ladder.isTop() && this.atTopOfLadder(ladder))
			  {
				  if(onPlatform)
					 if((direction & (LEFT | RIGHT)) == 0)
					   setState(PlayerState.Idle);
					 else
					   setState(PlayerState.Running);
			  }
			  else
			  {
				  setY(getY() - 2);
				  updateFrame();
			  }// if top
		  }//up
		  else if((direction & DOWN) == DOWN)
		  {
			  if(ladder.isBottom() && atBottomOfLadder(ladder))
			  {
				  if(onPlatform)
					  if((direction & (LEFT | RIGHT)) == 0)
						   setState(PlayerState.Idle);
						 else
						   setState(PlayerState.Running);
			  }
			  else
			  {
			     setY(getY() + 2);
			     updateFrame();
			  }//if bottom
		  }//else down		  		 
		}
	
	private void doJump()
	{
		// Once the rise budget is used up the player descends: scan for a platform to land on,
		// then move down 2 px per tick.
		if(jumpHeight <= 0)
		{
			int size = gObj.size();
			onPlatform = false;
			
			for(int i=0; i < size; i++)
			{
				GameObject g = gObj.get(i);
				
				if(g.getSpriteID() == SpriteID.Platform)
				{
					Tile t = (Tile)g;
					/* collision on the x plane  */
		     	    if( getX() + getCurrentImage().getWidth(null) - 10 > t.getRect().x && getX() + 10 < t.getRect().x + t.getRect().width)
		     	    {
		     	    	/* collision on the y plane */
		     	    	if( (getY() + (getCurrentImage().getHeight(null)- 8)) + 2 >= t.getRect().y && (getY() + (getCurrentImage().getHeight(null)-8)) +2 <= t.getRect().y + 2)
		     	    	{
		     	    		// Snaps so the foot line sits exactly on the platform top.
		     	    		setY((int)t.getRect().getY() - (getCurrentImage().getHeight(null)-8));
		     	    	    onPlatform = true;
		     	            break; // only need to detect that we are on a single platform
		     	    	}
		     	    }//if collision
				}//if platform
			}//for each gobject
			// Runs even after a landing snap; with no landing, leaving the jump needs more than 96
			// px of drop.
			setY(getY() + 2);
			fallHeight += 2;			
			/* are we still on the platform? */
			if(!onPlatform)
			{
				if(fallHeight > 96)
				   setState(PlayerState.Falling);					   
			}//if onplatform
			else
				if((direction & (LEFT | RIGHT)) == 0)
					setState(PlayerState.Idle);
				else
					setState(PlayerState.Running);
		}//if jump height
		else
		{
			
			// velocityY is -2 from setState, so a 64 px jump frame gives 32 ticks of rising.
			jumpHeight += velocityY;
			setY(getY() + velocityY);
			updateFrame();
		}//else
			// Air control of 3 px per tick in both phases; LEFT wins if both arrows are held.
			if((direction & LEFT) != 0)
			{
			    setX(getX() - 3);
			    setFlipX(true);
			}
			else if((direction & RIGHT) != 0)
			{
			    setX(getX() + 3);
			    setFlipX(false);
			}//direction
	}//doJump
	
	private void doWalkSound()
	{
		// Post-increment means a step sound every 20 ticks, cycling clips 0, 1, 2.
		if(walkSoundDelay++ > 18)
		{
			walkSoundDelay = 0;
			walkSound[walkSoundIndex++].play();
			
			if(walkSoundIndex > 2)
				walkSoundIndex = 0;
		}		
	}
	
	public Image getCurrentImage()
	{
		return image.getImage(currentFrame); 
	}
	private Rectangle getCurrentKillBox()
	{
		// The frame's kill box is relative to the sprite, so it is moved to world coordinates.
		Rectangle r = image.getKillBox(currentFrame);
		return new Rectangle(getX() + r.x, getY() + r.y, r.width, r.height);
	}
	
	private Rectangle getFootBox()
	{
	     // The middle half of the sprite's width, from 3 px above its bottom to 3 px below, used
	     // to find a ladder underfoot.
	     return new Rectangle(getX() + (getCurrentImage().getWidth(null)/4),
				              getY() + getCurrentImage().getHeight(null) - 3,
				              getCurrentImage().getWidth(null)/2,
				              6);
	}
	
	public LinkedList<GameObject> getgObj() {
		return gObj;
	}

	public int getKunaiThrown() {
		return kunaiThrown;
	}
	private Tile getLadder()
	{
		 Rectangle feet = getFootBox();		 
		 // Returns the first ladder in list order whose rectangle meets the foot box, or null.
		 for(int i=0; i < gObj.size(); i++)
			 if(gObj.get(i).getSpriteID() == SpriteID.Ladder)
			 {
				 Tile l = (Tile)gObj.get(i);
				 if(feet.intersects(l.getRect()))
					 return l;
			 }		 		 
		return null;
	}
	private PlayerState getState() {
		return state;
	}
	
	public boolean isFlipX() {
		return flipX;
	}	
	@Override
	public void keyPressed(KeyEvent e) 
	{		 
		 // Arrows, space and M set movement bits; Q and A scroll the view through windowDirection
		 // and do not move the player.
		 if(e.getKeyCode() == KeyEvent.VK_RIGHT)
			setDirection(RIGHT);
		 else if(e.getKeyCode() == KeyEvent.VK_LEFT)
			setDirection(LEFT);
		 else if(e.getKeyCode() == KeyEvent.VK_SPACE)
			setDirection(JUMP);
		 else if(e.getKeyCode() == KeyEvent.VK_UP)
			setDirection(UP);
		 else if(e.getKeyCode() == KeyEvent.VK_DOWN)
			 setDirection(DOWN);
		 else if(e.getKeyCode() == KeyEvent.VK_Q)
			 windowDirection |= UP;
		 else if(e.getKeyCode() == KeyEvent.VK_A)
			 windowDirection |= DOWN;
		 else if(e.getKeyCode() == KeyEvent.VK_M)
		    setDirection(SHOOT);		    
	}

	@Override
	public void keyReleased(KeyEvent e) 
	{		
		 if(e.getKeyCode() == KeyEvent.VK_RIGHT)
			clearDirection(RIGHT);
		 else if(e.getKeyCode() == KeyEvent.VK_LEFT)
			clearDirection(LEFT);
		 else if(e.getKeyCode() == KeyEvent.VK_SPACE)
			clearDirection(JUMP);
		 else if(e.getKeyCode() == KeyEvent.VK_UP)
			clearDirection(UP);
		 else if(e.getKeyCode() == KeyEvent.VK_DOWN)
			 clearDirection(DOWN);	
		 else if(e.getKeyCode() == KeyEvent.VK_Q)
			 windowDirection &= ~UP;
		 else if(e.getKeyCode() == KeyEvent.VK_A)
			 windowDirection &= ~DOWN;
		 else if(e.getKeyCode() == KeyEvent.VK_M)
		     clearDirection(SHOOT);		   
	}
	@Override
	public void keyTyped(KeyEvent e) 
	{

	}	
	private Sprite loadSprite(String prefix, int frames)
	{
		Sprite s = new Sprite(frames);
		BufferedImage spriteSheet = null;
		
		for(int i=0; i < frames; i++)
		{
			// Frames are read as prefix + index + ".png", e.g. "Run__00" gives Run__000.png to
			// Run__009.png.
	        // On IOException the previous frame's image is reused.
	        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(prefix + i + ".png"))
	        {spriteSheet = ImageIO.read(in);}
	        catch (IOException e) {e.printStackTrace();}
	        
	        // A negative width makes getScaledInstance keep the aspect ratio, so each frame is
	        // HEIGHT px tall.
	        s.setImage(i, spriteSheet.getScaledInstance(-WIDTH, HEIGHT, Image.SCALE_SMOOTH));
		}		
		
		return s;
	}
	
	public void render(Graphics g)
	{	    	
		Image i = this.getCurrentImage(); 
		if(isFlipX())
		   g.drawImage(i, getX() +  i.getWidth(null), getY() - Game.winYOffset,-i.getWidth(null), i.getHeight(null), null);
		else
		   g.drawImage(i, getX(), getY() - Game.winYOffset, i.getWidth(null), i.getHeight(null),null);
		
		if(isDebug())
		{
		   Rectangle rect = getFootBox();
		   g.setColor(Color.green);
		   g.drawRect(rect.x, rect.y - Game.winYOffset, rect.width, rect.height);
		}
		
		
		 super.render(g);
	}
	
	private void setDirection(int  dir)
	{
		direction |= dir;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public void setKunaiThrown(int kunaiThrown) {
		this.kunaiThrown = kunaiThrown;
	}
	private void setState(PlayerState state)
	{
		// Each state resets the frame to 0 except Throwing, which only records the state.
		switch(state)
		{
		 case Idle:
			image = this.idleImage;
			this.currentFrame = 0;
		 break;
		 case Running:
			image = runImage;
			this.currentFrame = 0;
		 break;		
		 case Climbing:
			 image = climbImage;
			 this.currentFrame = 0;
		 break;
		 case Jumping:
			 // Jumping starts rising at 2 px per tick, plays the sound and clears fallHeight.
			 velocityY = -2;
			 image = jumpImage;
			 this.currentFrame = 0;
			 jumpSound.play();
			 this.frameCount = 0;
			 // The image is swapped first, so the rise budget comes from the jump frame's height.
			 jumpHeight = this.getCurrentImage().getHeight(null);
			 fallHeight = 0;
		 break;
		 case Falling:
			 image = fallImage;
			 this.currentFrame = 0;
			 // Falling descends 1 px per tick.
			 velocityY = 1;				 
		 break;	
		 case Dieing:
			 image = dieImage;
			 this.currentFrame = 0;
			 // Dying drops the sprite 8 px.
			 setY(getY() + 8);			 
		 break;
		 case Throwing:

		 break;		 
		}//switch
		this.state = state;
	}
	public void setY(int y)
	{
		super.setY(y);
		
		// The camera follows, nudging winYOffset 2 px per call to keep screen y between 256 and
		// 512; e.g. y=700, offset=100 gives 600 > 512, so offset becomes 102.
		if(y - Game.winYOffset < 256)
		   Game.winYOffset -= 2;
		else if(y - Game.winYOffset > 512)
			Game.winYOffset += 2;
	}
	public void tick() 
	{
		// Order per tick: throwing, state update, x clamp, collisions, health clamp and death,
		// manual scroll. Returns from the switch skip every later step.
		boolean shoot = (direction & SHOOT) == SHOOT;
		Tile ladder = getLadder();
		
		// Edge-triggered: a kunai appears only on the tick the shoot bit turns on, never while
		// climbing, and only while fewer than 3 are counted.
		if(shoot && !previousShoot && getState() != PlayerState.Climbing && getKunaiThrown() < 3)
		{
			Kunai k = new Kunai(getX(), getY() + getCurrentImage().getHeight(null) / 2, this);
			gObj.add(k);
			setKunaiThrown(getKunaiThrown() + 1);
		}		
		previousShoot = (direction & SHOOT) == SHOOT;
		
		switch(getState())
		{
		 case Idle:
						
			// Idle uses the ladder tile's top and bottom flags, while Running tests the player's
			// position on the ladder.
			if(ladder != null && 
			  (((direction & UP) == UP && !ladder.isTop()) ||                                    // moving up and not top of ladder
			   ((direction & DOWN) == DOWN && !ladder.isBottom()) //moving down and not bottom   
			  )                                                 // types of climbing   
			 )
			{
				setState(PlayerState.Climbing); 
				/* line up on the ladder */
				int centerDiff = (ladder.getX() + (ladder.getWidth() / 2)) - (this.getX() + getCurrentImage().getWidth(null)/2);
				setX(getX() + centerDiff);
				return;
			}	
			else if((direction & (LEFT | RIGHT)) != 0)
			{				
			   setState(PlayerState.Running);			   
			}
			else if((direction & JUMP) == JUMP)
			{
				setState(PlayerState.Jumping);
				return;
			}
			else				
				updateFrame();
		 break;
		 case Running:
			/* no direction -> idle */
			if((direction & (LEFT | RIGHT |JUMP)) == 0)
			{
			   setState(PlayerState.Idle);
			   return;
			}
			if(ladder != null && 
					(((direction & UP) == UP && !atTopOfLadder(ladder)) ||  // moving up and not top of ladder
				     ((direction & DOWN) == DOWN && !atBottomOfLadder(ladder))//moving down and not bottom   
				    )
				 )
				{
					setState(PlayerState.Climbing); 
					/* line up on the ladder */
					int centerDiff = (ladder.getX() + (ladder.getWidth() / 2)) - (this.getX() + getCurrentImage().getWidth(null)/2);
					setX(getX() + centerDiff);
					return;
				}
			if((direction & LEFT) != 0)
			{
				velocityX = -3;
				setFlipX(true);				
				this.doWalkSound();
			}
			else if((direction & RIGHT) != 0)
			{
				velocityX = 3;
				setFlipX(false);
				this.doWalkSound();
			}
			else
				velocityX = 0;					
			int size = gObj.size();
			onPlatform = false;
			
			for(int i=0; i < size; i++)
			{
				GameObject g = gObj.get(i);
				if(g.getSpriteID() == SpriteID.Platform)
				{
					Tile t = (Tile)g;
					/* collision on the x plane  */
		     	    if( getX() + getCurrentImage().getWidth(null) + velocityX - 10 > t.getRect().x && getX() + velocityX + 10 < t.getRect().x + t.getRect().width)
		     	    {
		     	    	/* collision on the y plane */
		     	    	if(getY() + (getCurrentImage().getHeight(null)- 8) >= t.getRect().y - 2  && (getY() + (getCurrentImage().getHeight(null)-8)) <= t.getRect().y + 2)
		     	    	{
		     	    		setY((int)t.getRect().getY() - (getCurrentImage().getHeight(null)-8));
		     	    	    onPlatform = true;
		     	            break; // only need to detect that we are on a single platform
		     	    	}
		     	    }//if collision
				}
			}								
			setX(getX() + velocityX);
			
			if(onPlatform)
			{
				
				if((direction & JUMP) == JUMP)
				   setState(PlayerState.Jumping);					  
				updateFrame();
			}			
			else
		      setState(PlayerState.Falling);
		 break;
		 case Climbing:				
			 doClimb(ladder);							
		 break;
		 case Jumping:
			 doJump();		
		 break;
		 case Falling:			
			// Reuses the size declared in the Running case, since the whole switch is one scope.
			size = gObj.size();
			onPlatform = false;
			
			for(int i=0; i < size; i++)
			{
				GameObject g = gObj.get(i);
				if(g.getSpriteID() == SpriteID.Platform)
				{
					Tile t = (Tile)g;
					/* collision on the x plane  */
		     	    if( getX() + getCurrentImage().getWidth(null) - 10 > t.getRect().x && getX() + 10 < t.getRect().x + t.getRect().width)
		     	    {
		     	    	/* collision on the y plane */
		     	    	if( (getY() + (getCurrentImage().getHeight(null)- 8)) + velocityY >= t.getRect().y && (getY() + (getCurrentImage().getHeight(null)-8)) +velocityY <= t.getRect().y + 2)
		     	    	{
		     	    		setY((int)t.getRect().getY() - (getCurrentImage().getHeight(null)-8));
		     	    	    onPlatform = true;
		     	            break; // only need to detect that we are on a single platform
		     	    	}
		     	    }//if collision
				}//if platform
			}//for each gobject
			if(onPlatform)
				if((direction & (LEFT | RIGHT)) == 0)
					setState(PlayerState.Idle);
				else
					setState(PlayerState.Running);
			else
			{
				fallHeight += velocityY;				
				setY(getY() + velocityY);
								
				/* add a slight amount of Left/Right motion */
				
				if((direction & LEFT) != 0)
				{
				    // Falling allows only 1 px of side drift per tick.
				    setX(getX() - 1);
				    setFlipX(true);
				}
				else if((direction & RIGHT) != 0)
				{
				    setX(getX() + 1);
				    setFlipX(false);
				}			
				updateFrame();
			}
		 break;
		 
		 case Dieing:
			 /* we don't loop the die animation */
			 if(currentFrame < (image.getNumFrames() - 1))			 
			    if(frameCount++ > 4)
			    {
			    	this.frameCount = 0;			    	
			    	currentFrame++;	
			    }			 		 
		 break;
		 case Throwing:
			 
		 break;
		 default:
		 {
			 // Reached only by a state with no case; prints a trace and ends the program.
			 Exception e = new Exception();
			 System.out.println("Unhandled state (" + getState().name() + ")");	
			 e.printStackTrace();
			 System.exit(0);
		 }
		 break;
		}
		
		// Keeps the whole sprite inside the window horizontally.
		setX(Game.clamp(getX(),0,Game.WIDTH - getCurrentImage().getWidth(null)));
		
		/* detect collisions */
		Rectangle kb = getCurrentKillBox();
		// Collisions are tested every tick, so damage repeats while overlapping: 0.5 per tick from
		// a fireball, 1.5 from an oil barrel.
		for(int i=0; i < gObj.size(); i++)
			if(gObj.get(i).getSpriteID() == SpriteID.FireBall)
			{
				FireBall f = (FireBall)gObj.get(i);				
				if(kb.intersects(f.getKillBox()))				
				   Game.health.setHealth(Game.health.getHealth() - 0.5);		
			}
			else if(gObj.get(i).getSpriteID() == SpriteID.OilBarrel)
			 {	
				Bluefire f = (Bluefire)gObj.get(i);
				if(kb.intersects(f.getKillBox()))
				{
					Game.health.setHealth(Game.health.getHealth() - 1.5);
				}
			}
			else if(gObj.get(i).getSpriteID() == SpriteID.Tile)
			{
				Tile tile = (Tile)gObj.get(i);
				// A tile with negative health drains that amount each tick of contact.
				if(tile.isCollision(this))	
					if(tile.getHealth() < 0)
					   Game.health.setHealth(Game.health.getHealth() + tile.getHealth());															
			}
			else if(gObj.get(i).getSpriteID() == SpriteID.Star || 
					gObj.get(i).getSpriteID() == SpriteID.Coin ||
					gObj.get(i).getSpriteID() == SpriteID.Door ||
					gObj.get(i).getSpriteID() == SpriteID.FirstAid)
			{
				Tile tile = (Tile)gObj.get(i);
				if(tile.isCollision(this))
				{
					if(tile.getSpriteID() == SpriteID.Door)
					{
						// The door completes the level only once every star of the level is held.
						if(stars == level.getNumStars())
						{
						   this.itemGet.play();
						   level.setComplete(true);
						}
					}
					else
					{
						if(tile.getSpriteID() == SpriteID.Star)
		 					stars++;
						else if(tile.getHealth() > 0)						
							Game.health.setHealth(Game.health.getHealth() + tile.getHealth());														
							
						this.itemGet.play();   
	     				Game.score.incScore(tile.getPoints());  				
						// Taken pickups leave the list; the i-- keeps the loop on the element that
						// shifted into this slot.
						gObj.remove(i--);
					}					
				}
			}//if sprite is a pickup or door
		
		// Clamped into 0..max, so death begins exactly when health falls to 0.
		Game.health.setHealth(Game.clamp(Game.health.getHealth(),0,Game.health.getMaxHealth()));
		
		if(Game.health.getHealth() == 0)
		   if(getState() != PlayerState.Dieing)
		      setState(PlayerState.Dieing);		
		
		// Manual scrolling moves 8 px per tick, on top of the 2 px follow in setY.
		if((windowDirection & UP) == UP)
		 Game.winYOffset -= 8;
		else if((windowDirection & DOWN) == DOWN)
		 Game.winYOffset += 8;
	}

	/**
	 * increments the current frame
	 */
	private boolean updateFrame()
	{
		// The frame advances every 4th call, since the post-increment fires when the count was 3,
		// and wraps modulo the frame count; e.g. with 10 frames, 9 goes to 0.
		boolean frameUpdated = false;
		if(frameCount++ > 2)
		{
			this.frameCount = 0;
			currentFrame = (currentFrame + 1) % image.getNumFrames();
			frameUpdated = true;
		}
		return frameUpdated;
	}

	/**
	 * States for tick's switch; setState sets the sprite and counters on entry.
	 */
	public static enum PlayerState
	{
		Idle,
		Running,
		Climbing,
		Jumping,
		Falling,
		Dieing,
		Throwing
	}
}
