/*
 * Type tags that Player's loops compare to choose a cast and a reaction.
 */
package com.evlanex.chackney.game;

public enum SpriteID
{ 
  Player, FireBall, Platform,
  OilBarrel, Ladder, Kunai,Tile,Door, 
  Star, Coin, FirstAid
}
